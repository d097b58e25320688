// Stand-in for the ENOVIA V5 LCA web-client framework: a read-only combo box.
package com.dassault_systemes.catjdialog;

import java.util.Arrays;

public class CATComboBox extends CATDialog {
	private String[] _items = {};
	private int _selection = -1;

	public void setItems(String[] items) {
		_items = items;
		_selection = items.length > 0 ? 0 : -1;
	}

	public String getSelection() {
		return _selection < 0 ? null : _items[_selection];
	}

	public int getSelectionIndex() {
		return _selection;
	}

	// Picks one of the items; text that is no item is not picked.
	public void act(String item) {
		int index = Arrays.asList(_items).indexOf(item);
		if (index >= 0) {
			_selection = index;
			fire("Select");
		}
	}

	public String show() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < _items.length; i++)
			text.append(i > 0 ? " | " : "").append(i == _selection ? "*" : "").append(_items[i]);
		return text.toString();
	}
}
