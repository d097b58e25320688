// Stand-in for the ENOVIA V5 LCA web-client framework: the notification handed to a callback.
package com.dassault_systemes.catjdialog;

public class CATNotification {
}
