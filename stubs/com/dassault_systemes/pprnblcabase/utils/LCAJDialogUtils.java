// Stand-in for the ENOVIA V5 LCA web-client framework: what a dialog's controller asks of its session and dialog.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjsystem.CATSession;

public class LCAJDialogUtils {
	public static String getLogonToken(CATSession session) {
		return session._logonToken;
	}

	public static String getXMLDlgName(CATDialog dialog) {
		return dialog.getName();
	}
}
