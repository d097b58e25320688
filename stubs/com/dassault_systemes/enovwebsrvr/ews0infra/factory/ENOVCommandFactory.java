// Stand-in for the ENOVIA V5 server: gives the server command of a name, null for a name it does not know.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;

public class ENOVCommandFactory {
	public static ENOVIClientCommand createClientCommand(String name, String logonToken) {
		if (name.equals("CreateTaskLinkCmd"))
			return new CreateTaskLinkCmd();
		if (name.equals("DeleteTaskLinkCmd"))
			return new DeleteTaskLinkCmd();
		return null;
	}
}
