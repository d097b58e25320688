// Stand-in for the ENOVIA V5 server: a command run on the server for the client.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import java.util.List;

public interface ENOVIClientCommand {
	void setParameter(String name, Object value);

	boolean execute();

	// The (title, message) pairs that the command gave.
	List<String[]> getMessages();
}
