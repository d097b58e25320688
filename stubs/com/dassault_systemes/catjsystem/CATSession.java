// Stand-in for the ENOVIA V5 LCA web-client framework: the user's session.
package com.dassault_systemes.catjsystem;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import java.util.ArrayList;
import java.util.List;

public class CATSession {
	public ENOVIDataObject _selectedObject;
	public String _logonToken;
	public final List<String[]> _messages = new ArrayList<>();
	public CATDialog _dialog;
}
