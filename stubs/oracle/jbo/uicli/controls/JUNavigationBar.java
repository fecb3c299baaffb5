/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JToolBar;

import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUFormBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;

/** Tool bar moving the current row of its iterator (first, previous, next, last); it has no other buttons. */
public class JUNavigationBar extends JToolBar {
    public static final int BUTTON_FIRST = 0, BUTTON_PREV = 1, BUTTON_NEXT = 2, BUTTON_LAST = 3;
    private static final String[] LABELS = { "|<", "<", ">", ">|" };
    private final JButton[] buttons = new JButton[LABELS.length];
    private JUIteratorBinding model;

    public JUNavigationBar() {
        for (int i = 0; i < LABELS.length; i++) {
            final int action = i;
            buttons[i] = new JButton(LABELS[i]);
            buttons[i].addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) { doAction(action); }
            });
            add(buttons[i]);
        }
    }

    public static JUIteratorBinding createViewBinding(JUFormBinding formBinding, JUNavigationBar bar, String voInstanceName,
                                                      String voPath, String iterBindingName) {
        return formBinding.getRowIterBinding(voInstanceName, voPath, iterBindingName);
    }

    public void setModel(JUIteratorBinding model) { this.model = model; }

    public JUIteratorBinding getModel() { return model; }

    /** Moves the current row; the iterator refreshes its controls. */
    protected void doAction(int action) {
        ViewObject vo = model == null ? null : model.getViewObject();
        if (vo == null || vo.getRowCount() == 0) return;
        if (action == BUTTON_FIRST) vo.first();
        else if (action == BUTTON_PREV && vo.hasPrevious()) vo.previous();
        else if (action == BUTTON_NEXT && vo.hasNext()) vo.next();
        else if (action == BUTTON_LAST) vo.last();
        model.refreshControls();
    }

    public void setHasNavigationButtons(boolean b) {
        for (JButton button : buttons) button.setVisible(b);
    }

    /**
     * These five setters have empty bodies in this stub, which builds only the four navigation
     * buttons; ADF's navigation bar shows or hides the find, transaction, execute, insert and
     * delete buttons they name.
     */
    public void setHasFindButton(boolean b) { }

    public void setHasTransactionButtons(boolean b) { }

    public void setHasExecuteButton(boolean b) { }

    public void setHasInsertButton(boolean b) { }

    public void setHasDeleteButton(boolean b) { }
}
