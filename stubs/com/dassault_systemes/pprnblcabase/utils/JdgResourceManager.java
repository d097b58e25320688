// Stand-in for the ENOVIA V5 LCA web-client framework: the dialogs' messages, from "<dialog name>.properties" on the class path.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class JdgResourceManager {
	public static String getStringValue(CATSession session, String dialogName, String key, String defaultValue) {
		try {
			return ResourceBundle.getBundle(dialogName).getString(key);
		} catch (MissingResourceException ex) {
			return defaultValue;
		}
	}
}
