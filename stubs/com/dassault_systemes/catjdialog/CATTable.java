// Stand-in for the ENOVIA V5 LCA web-client framework: a table whose rows are keyed by object UUID.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.pprnblcabase.model.ENOVDataTableModel;
import java.util.ArrayList;
import java.util.List;

public class CATTable extends CATDialog {
	private ENOVDataTableModel _model;
	private boolean _multipleSelection = true;
	private final List<String> _selectedKeys = new ArrayList<>();

	public void setKeyModel(ENOVDataTableModel model) {
		_model = model;
		_selectedKeys.clear();
	}

	public void setMultipleSelection(boolean multiple) {
		_multipleSelection = multiple;
	}

	public String[] getSelectedKeys() {
		return _selectedKeys.toArray(new String[0]);
	}

	// Picks the rows of the keys given, apart by spaces; one row only without multiple selection.
	public void act(String keys) {
		_selectedKeys.clear();
		for (String key : keys.split(" "))
			if (_model != null && _model.getKeyObject(key) != null && (_multipleSelection || _selectedKeys.isEmpty()))
				_selectedKeys.add(key);
		fire("Select");
	}

	public String show() {
		if (_model == null)
			return "(empty)";
		StringBuilder text = new StringBuilder("(" + _model.getDisplayType() + ")");
		for (String key : _model.getKeys())
			text.append(_selectedKeys.contains(key) ? " *" : " ").append(key);
		return text.toString();
	}
}
