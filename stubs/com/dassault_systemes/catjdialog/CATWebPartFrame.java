// Stand-in for the ENOVIA V5 LCA web-client framework: the frame around a table.
package com.dassault_systemes.catjdialog;

public class CATWebPartFrame extends CATDialog {
}
