/*
 * Sets the dependency-check program, message table and size for a component.
 */
package prirato.applications;

public class setup_Drac extends setup_App {

    public setup_Drac() {
        appcheckNT = "\\drac232\\check\\drac_dep.exe";
        MsgTable = "rbs_1017";
        size = 15000;
    }

}
