// Stand-in for the ENOVIA V5 LCA web-client framework: the (title, message) pairs waiting on the session to be shown.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;

public class MessageStack {
	public static void pushMessages(ENOVIClientCommand command, CATSession session) {
		session._messages.addAll(command.getMessages());
	}

	public static void pushErrorMessage(String title, String message, CATSession session) {
		session._messages.add(new String[] { title, message });
	}

	public static void clearStack(CATSession session) {
		session._messages.clear();
	}
}
