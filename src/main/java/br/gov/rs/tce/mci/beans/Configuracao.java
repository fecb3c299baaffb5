/*
 * Bean holding an ordered Vector of Parametro entries that Castor reads from XML through unmarshal
 * and writes back through the marshal methods. The index-based accessors map directly onto the
 * Vector, so inserts and removals shift the indices of later entries. validate runs Castor's
 * Validator on the whole object, and isValid reports the same check as a boolean.
 */
package br.gov.rs.tce.mci.beans;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class Configuracao implements Serializable
{
	private Vector _parametroList;
	
	public Configuracao()
        {
          super();
          this._parametroList = new Vector();
	}

	public void addParametro(final Parametro vParametro)
	  throws java.lang.IndexOutOfBoundsException
        {
          this._parametroList.addElement(vParametro);
        }

	public void addParametro(final int index, final Parametro vParametro )
	  throws java.lang.IndexOutOfBoundsException
        {
          // Later entries move up one place. index may be 0 through size; any other value makes
          // Vector throw ArrayIndexOutOfBoundsException.
          _parametroList.insertElementAt( vParametro, index );
        }

        public Enumeration enumerateParametro()
        {
            return _parametroList.elements();
        }

    public Parametro getParametro(final int index) throws java.lang.IndexOutOfBoundsException
    {
        if (index >= 0 && index <= this._parametroList.size()) {
            return (Parametro) this._parametroList.elementAt(index);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

	public Parametro[] getParametro() 
        {
          final int size = this._parametroList.size();
          // A new array is built on each call, so changing it leaves the list unchanged, although
          // the Parametro objects are shared.
          final Parametro[] mArray = new Parametro[size];
          
          for ( int index = 0; index < size; index++ )
          {
            mArray[index] = (Parametro) this._parametroList.elementAt(index);
          }
          
          return mArray;
        }
        
    public int getParametroCount()
    {
        return this._parametroList.size();
    }
    
    public boolean isValid()
    {
      try
      {
          // Only ValidationException is turned into false; runtime exceptions still propagate.
          this.validate();
      }
      catch (ValidationException vex)
      {
          return false;
      }
        
      return true;
    }
        public void marshal(final Writer out)
            throws MarshalException, ValidationException
              {
                  // Both marshal methods hand this object to Castor's static Marshaller: this one
                  // writes XML text to a Writer, and the other emits SAX events to a
                  // ContentHandler.
                  Marshaller.marshal(this, out);
              }

	public void marshal( final ContentHandler handler )
            throws IOException, MarshalException, 
            ValidationException
            {
              Marshaller.marshal(this, handler);
            }

	public void removeAllParametro()
        {
          this._parametroList.removeAllElements();
        }

	public Parametro removeParametro(final int index)
        {
          // The element is read before it is removed so it can be returned. An invalid index
          // throws from elementAt before the list changes.
          final Object obj = this._parametroList.elementAt(index);
          this._parametroList.removeElementAt(index);
          return (Parametro) obj;
        }

	public void setParametro(final int index, final Parametro vParametro)
	  throws java.lang.IndexOutOfBoundsException
        {
          // check bounds for index
          if ( index >= 0 && index <= this._parametroList.size() )
          {
            this._parametroList.setElementAt(vParametro, index);
          }
          else
          {
            throw new IndexOutOfBoundsException();
          }
        }
        
	public void setParametro(final Parametro[] parametroArray)
        {
          //-- copy array
          this._parametroList.removeAllElements();
          
          for ( int i = 0; i < parametroArray.length; i++ )
          {
            this._parametroList.addElement(parametroArray[i]);
          }
        }
        
	public static java.lang.Object unmarshal(final Reader reader)
            throws MarshalException, ValidationException
              {
                  // The declared return type is Object, so callers must cast the result again.
                  return (Configuracao) Unmarshaller.unmarshal(Configuracao.class, reader);
              }

	public void validate()
            throws ValidationException
              {
                  // A new Validator is created on each call and throws ValidationException when
                  // the object breaks its Castor constraints.
                  Validator validator = new Validator();
                  validator.validate(this);
              }

}
