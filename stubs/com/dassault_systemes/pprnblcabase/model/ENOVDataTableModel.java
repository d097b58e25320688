// Stand-in for the ENOVIA V5 LCA web-client framework: the rows of a table, keyed by object UUID.
package com.dassault_systemes.pprnblcabase.model;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ENOVDataTableModel {
	private final String _displayType;
	private final Map<String, ENOVIDataObject> _rows = new LinkedHashMap<>();

	public ENOVDataTableModel(CATDialog dialog, String displayType, ENOVIDataObject[] objects, String logonToken) {
		_displayType = displayType;
		for (ENOVIDataObject object : objects)
			_rows.put(object.getObjectUUID(), object);
	}

	public ENOVIDataObject getKeyObject(String key) {
		return _rows.get(key);
	}

	public Set<String> getKeys() {
		return _rows.keySet();
	}

	public String getDisplayType() {
		return _displayType;
	}
}
