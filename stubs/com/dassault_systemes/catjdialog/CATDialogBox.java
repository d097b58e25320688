// Stand-in for the ENOVIA V5 LCA web-client framework: the dialog box with its OK and Cancel buttons.
package com.dassault_systemes.catjdialog;

public class CATDialogBox extends CATDialog {
	private boolean _okEnable = true;
	private String _okTitle = "OK";

	public void setOKEnable(boolean enable) {
		_okEnable = enable;
	}

	public void setOKTitle(String title) {
		_okTitle = title;
	}

	// "OK" or "Cancel"; a disabled OK button does nothing.
	public void act(String button) {
		if (_okEnable || !button.equals("OK"))
			fire(button);
	}

	public String show() {
		return "[" + _okTitle + "]" + (_okEnable ? "" : " (disabled)") + " [Cancel]";
	}
}
