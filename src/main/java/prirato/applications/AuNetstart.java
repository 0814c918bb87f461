/*
 * An empty class whose constructor takes a setupClass and does nothing.
 */
package prirato.applications;

import prirato.main.setupClass;

class AuNetstart {
    public AuNetstart(setupClass ins) {}
};
