// Stand-in for the ENOVIA V5 server: the relationships of a type.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

public class ENOVWebRelationships {
	private final String _type;

	public ENOVWebRelationships(String type) {
		_type = type;
	}

	// The type of the objects that the relationship holds, where the data names it ("<type>.<relationship>=<type>"), else null.
	public String getDisplayType(String relationship) {
		return ENOVDataObject._store.getProperty(_type + "." + relationship);
	}
}
