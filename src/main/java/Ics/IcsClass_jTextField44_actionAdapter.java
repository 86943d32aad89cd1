/*
 * Forwards each action event from the field it is registered on to jTextField44_actionPerformed of
 * the IcsClass it was built with.
 */
package Ics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IcsClass_jTextField44_actionAdapter implements ActionListener {
    private IcsClass adaptee;

    IcsClass_jTextField44_actionAdapter(IcsClass adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jTextField44_actionPerformed(e);
    }
}
