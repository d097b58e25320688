// Stand-in for the ENOVIA V5 LCA web-client framework: the trace of a method, written to standard error.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTrace {
	private final String _method;

	public WSTrace(String method) {
		_method = method;
	}

	public void println(String line) {
		System.err.println(_method + ": " + line);
	}

	public void printError(Exception ex) {
		System.err.println(_method + ": " + ex);
	}

	public void endMethod() {
	}
}
