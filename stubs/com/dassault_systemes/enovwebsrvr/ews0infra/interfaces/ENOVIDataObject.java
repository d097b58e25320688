// Stand-in for the ENOVIA V5 server: a data object.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;

public interface ENOVIDataObject {
	ENOVWebType getWebType();

	// An empty array where the object has none.
	ENOVIDataObject[] getRelatedObjects(String relationship);

	String getObjectType();

	String getObjectUUID();
}
