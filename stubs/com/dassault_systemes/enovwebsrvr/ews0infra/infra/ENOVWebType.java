// Stand-in for the ENOVIA V5 server: the type of a data object.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

public class ENOVWebType {
	private final ENOVWebRelationships _rels;

	public ENOVWebType(String type) {
		_rels = new ENOVWebRelationships(type);
	}

	public ENOVWebRelationships getRels() {
		return _rels;
	}
}
