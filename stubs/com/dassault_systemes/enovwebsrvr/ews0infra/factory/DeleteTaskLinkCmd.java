// Stand-in for the ENOVIA V5 server: removes each task of DetachList from the successor or child links of object.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

public class DeleteTaskLinkCmd extends ENOVClientCommand {
	public boolean execute() {
		ENOVDataObject object = (ENOVDataObject) _parameters.get("object");
		ENOVIDataObject[] tasks = (ENOVIDataObject[]) _parameters.get("DetachList");
		for (ENOVIDataObject task : tasks) {
			object.unlink((String) _parameters.get("relationship"), task.getObjectUUID());
			object.unlink("ChildTasks", task.getObjectUUID());
		}
		_messages.add(new String[] { "Delete Task Links", tasks.length + " task link(s) removed from " + object.getObjectUUID() });
		return true;
	}
}
