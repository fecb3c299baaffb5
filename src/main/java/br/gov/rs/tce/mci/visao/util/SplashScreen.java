/*
 * Shows an image in a borderless window centred on the screen, with an optional version string
 * drawn over it. splash loads the image, sizes and centres this Frame, then creates the
 * SplashWindow that paints the image.
 */
package br.gov.rs.tce.mci.visao.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.net.URL;

import javax.swing.ImageIcon;

public final class SplashScreen extends Frame {


  /**
   * A null or blank image id is rejected at once.
   */
  public SplashScreen( String aImageId, String version ) {
    if ( aImageId == null || aImageId.trim().length() == 0 ) {
      throw new IllegalArgumentException( "Image Id does not have content." );
    }
    fImageId = aImageId;
    this.version = version;
  }
  
  /**
   * Returns without showing anything when the image could not be loaded.
   */
  public void splash() {
    initImageAndTracker();
    if ( fImage == null ) {
      return;
    }
    setSize( fImage.getWidth(null), fImage.getHeight(null) );
    center();
    new SplashWindow( this, fImage, version );
  }
  
  
  private final String      fImageId;
  private Image             fImage;
  private String version;
  
  
  /**
   * The id is resolved as a class-path resource next to this class; any exception while loading is
   * printed and leaves fImage unset.
   */
  private void initImageAndTracker() {
	System.out.println( fImageId );
    URL imageURL = this.getClass().getResource( fImageId );
    
    try {
    	fImage = new ImageIcon(imageURL).getImage();    	
    }
    catch (Exception ex) {
       ex.printStackTrace();
    }
  }
  
  /**
   * A non-static inner class, so fImage here is the enclosing SplashScreen's field; the
   * constructor assigns it and paint reads it.
   */
  private class SplashWindow extends 
    Window 
  {
    SplashWindow( Frame aParent, Image aImage, String version ) {
      super(aParent); 
      fImage =  aImage;
      _version = version;
      setSize( fImage.getWidth(null), fImage.getHeight(null) );
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Rectangle windowSize = getBounds();
      setLocation((screenSize.width - windowSize.width) / 2,
                (screenSize.height - windowSize.height) / 2);

      // The window becomes visible as soon as it is built.
      setVisible(true);
    }
    
    public void paint(Graphics aG) {
      if ( fImage != null ) {
        aG.drawImage( fImage, 0, 0, this );
        
        if( _version != null ) {
        	aG.setColor( Color.BLACK );
        	// The version is drawn at a fixed pixel offset from the image's top-left corner.
        	aG.drawString( _version, 310, 155 );
        }
      }
    }
    private Image _fImage;
    private String _version;
  }
  
  
  private void center() {
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Rectangle windowSize = getBounds();
    setLocation((screenSize.width - windowSize.width) / 2,
            (screenSize.height - windowSize.height) / 2);
  }
  
  /**
   * Shows the splash for two seconds, then ends the JVM.
   */
  public static void main( String[] args ) {
    final SplashScreen splashScreen = new SplashScreen( "../../resource/imagens/splash_mci.jpg", "6.0" );
    splashScreen.splash();
    try {
      Thread.sleep( 2000 );
    }
    catch( InterruptedException ex ) {
      System.out.println( ex );      
    }
    System.exit( 0 );
  }
}
