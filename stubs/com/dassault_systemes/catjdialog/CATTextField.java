// Stand-in for the ENOVIA V5 LCA web-client framework: a text field.
package com.dassault_systemes.catjdialog;

public class CATTextField extends CATDialog {
	private String _text = "";

	public String getText() {
		return _text;
	}

	public void act(String text) {
		_text = text;
	}

	public String show() {
		return "\"" + _text + "\"";
	}
}
