// Stand-in for the ENOVIA V5 LCA web-client framework: the controller of a dialog on one object.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.pprnblcabase.command.LCABaseCommand;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

public class LCASingleObjectDialogController {
	public CATSession _session;
	public CATDialog _dialog;
	public ENOVIDataObject _dataObj;
	public LCABaseCommand _lcaCmdObject;

	public void onCreate(CATDialog target, CATNotification info, Object clientData) {
	}

	public void onCancel(CATDialog target, CATNotification info, Object clientData) {
		_session._dialog = null;
	}

	public void showNoSelectionMessage(boolean ok) {
		MessageStack.pushErrorMessage("No Selection", "Select a row in each table first.", _session);
		showStatusMessage(ok);
	}

	// Shows the messages on the stack and clears it; closes the dialog when ok.
	public void showStatusMessage(boolean ok) {
		for (String[] message : _session._messages)
			System.out.println(message[0] + ": " + message[1]);
		MessageStack.clearStack(_session);
		if (ok)
			_session._dialog = null;
	}

	public String getLogonToken() {
		return LCAJDialogUtils.getLogonToken(_session);
	}

	public String getStringValue(String key, String defaultValue) {
		return JdgResourceManager.getStringValue(_session, LCAJDialogUtils.getXMLDlgName(_dialog), key, defaultValue);
	}
}
