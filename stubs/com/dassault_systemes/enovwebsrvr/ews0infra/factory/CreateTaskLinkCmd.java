// Stand-in for the ENOVIA V5 server: links each task of AttachList to object under relationship,
// keeping Constraint and LagTime with each link; with the ParentLink constraint the tasks become ChildTasks of object.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

public class CreateTaskLinkCmd extends ENOVClientCommand {
	public boolean execute() {
		ENOVDataObject object = (ENOVDataObject) _parameters.get("object");
		ENOVIDataObject[] tasks = (ENOVIDataObject[]) _parameters.get("AttachList");
		Object constraint = _parameters.get("Constraint");
		boolean parentLink = "ParentLink".equals(constraint);
		for (ENOVIDataObject task : tasks) {
			if (parentLink)
				object.link("ChildTasks", task.getObjectUUID(), null);
			else
				object.link((String) _parameters.get("relationship"), task.getObjectUUID(), constraint + " " + _parameters.get("LagTime"));
		}
		_messages.add(new String[] { "Link Tasks", tasks.length + " task(s) linked to " + object.getObjectUUID() });
		return true;
	}
}
