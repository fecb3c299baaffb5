/*
 * Binds a text component to one attribute of an ADF row iterator. When the row is written, values
 * from date and phone fields are converted before storage, and their empty masked text is stored
 * as null. At design time the factory method falls back to the standard text field binding.
 */
package br.gov.rs.tce.mci.visao.swing;

import java.util.Date;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUFormBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.jbo.uicli.jui.JUIUtil;
import oracle.jbo.uicli.jui.JUTextFieldBinding;

public class MciTextFieldBinding extends JUTextFieldBinding {
	
	
	/**
	 * When true, updateValuesFromRow copies each attribute value into the binding without the
	 * superclass update.
	 */
	private boolean dontAdjustEnabled = false;
	/**
	 * Kept so setAttributeInRow can tell date and phone fields apart.
	 */
	private JTextComponent _control;
	
	public MciTextFieldBinding(JTextComponent control,
			JUIteratorBinding iterBind, String attrName) {
		super(control, iterBind, attrName);
		_control = control;
		if(attrName != null && _control != null){
			
		}
	}
	/**
	 * At run time it builds this binding and calls refreshControl so the control shows the current
	 * row's value. It then returns the binding's document model for the component.
	 */
	public static Document createAttributeBinding(JUFormBinding formBinding,
			JTextComponent control, String VOInstanceName, String VOPath,
			String rowIterName, String attrName) {
		if (!JUIUtil.inDesignTime()) {
			MciTextFieldBinding bind = new MciTextFieldBinding(control,
					formBinding
							.getRowIterBinding(VOInstanceName, VOPath,
									rowIterName), attrName);

			bind.refreshControl();
			return bind.getModelImpl(null);


		} else
			return JUTextFieldBinding.createAttributeBinding(formBinding,
					control, VOInstanceName, VOPath, rowIterName, attrName);
	}

	public void updateValuesFromRow(Row row) {
		if (!dontAdjustEnabled){ 
			super.updateValuesFromRow(row);
		} else {
			int count = getAttributeCount();
			for (int index = 0; index < count; index++) {
				Object attrVal = getAttributeFromRow(row, index);
				setValueAt(attrVal, index);
			}
		}
	}
	
	/**
	 * For date and phone fields, the incoming value is ignored and the field's own value is read
	 * instead. Other controls pass the value through unchanged.
	 */
	public void setAttributeInRow(Row row, AttributeDef def, Object value,
			boolean errorDoPost) {
		Date data = null;
		String fone = null;
	
		if(_control instanceof MciDateField	){	
			MciDateField dataField = (MciDateField) _control;
			if(!dataField.getTextSemMascara().equals("")){	
				data = (Date)dataField.getFieldValue();
				// The field's Date becomes a java.sql.Date with the same millisecond value.
				super.setAttributeInRow(row,def,new java.sql.Date(data.getTime()), errorDoPost);
			} else {
				super.setAttributeInRow(row,def,null, errorDoPost);
			}
		} else if(_control instanceof MciFoneField	){	
			MciFoneField foneField = (MciFoneField) _control;
			if(!foneField.getTextSemMascara().equals("")){
				fone = (String)foneField.getFieldValue();
				super.setAttributeInRow(row,def,fone, errorDoPost);
			} else {
				super.setAttributeInRow(row,def,null, errorDoPost);
			}
		} else {
			super.setAttributeInRow(row,def,value, errorDoPost);
			
		}
		
	}
	
	@Override
	public void insertString(int offset, String str, AttributeSet a)
			throws BadLocationException {
		super.insertString(offset, str, a);
	}
}
