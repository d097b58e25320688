// Stand-in for the ENOVIA V5 server: what every server command keeps, its parameters and its messages.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ENOVClientCommand implements ENOVIClientCommand {
	protected final Map<String, Object> _parameters = new HashMap<>();
	protected final List<String[]> _messages = new ArrayList<>();

	public void setParameter(String name, Object value) {
		_parameters.put(name, value);
	}

	public List<String[]> getMessages() {
		return _messages;
	}
}
