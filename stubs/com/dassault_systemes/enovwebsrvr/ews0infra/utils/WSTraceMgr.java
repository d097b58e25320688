// Stand-in for the ENOVIA V5 LCA web-client framework: starts the trace of a method.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTraceMgr {
	public static WSTrace startMethod(String traceName, String method) {
		return new WSTrace(method);
	}
}
