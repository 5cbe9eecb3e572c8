/*
 * Shows a fixed-size window with a die picture and three buttons that alternate between a rolling
 * state and a result. Start shows a rolling image; Stop picks a random face from 1 to 6 and shows
 * the matching picture; Exit ends the program. Each click plays a sound on the event thread before
 * the rest of the handler runs. Images, sound and icon are loaded by relative file names, so they
 * resolve against the working directory.
 */
package renvivo;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Random;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class THE_DICE extends JFrame implements ActionListener {
    private static final int EXTERNAL_BUFFER_SIZE = 128000;
    
    int result;
    int irnd( int n ){
        return (int)( Math.random() * n + 1 );
    }
    
    
    JPanel pn1, pn2;
    Container ct;
    
    ImageIcon image1 = new ImageIcon( "image1.jpg" );
    ImageIcon image2 = new ImageIcon( "image2.jpg" );
    ImageIcon image3 = new ImageIcon( "image3.jpg" );
    ImageIcon image4 = new ImageIcon( "image4.jpg" );
    ImageIcon image5 = new ImageIcon( "image5.jpg" );
    ImageIcon image6 = new ImageIcon( "image6.jpg" );
    ImageIcon image7 = new ImageIcon( "image7.gif" );
    /**
     * The label starts on face one until the first roll replaces its icon.
     */
    JLabel lb = new JLabel( image1 );
    
    String str2[] = { "Start", "Stop", "Exit" };
    /**
     * The indices follow str2, so bt[0] is Start, bt[1] is Stop and bt[2] is Exit; actionPerformed
     * tells the buttons apart by these positions.
     */
    JButton bt[] = new JButton[str2.length];
    Graphics g;
    
    public THE_DICE(){
        super( "THE_DICE  ver. 1.1                          Author: Alex Example ( 2010/01/11 )" );
        setSize( 600, 700 );
        setLocationRelativeTo( null );
        setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        setResizable( false );
        setIconImage( Toolkit.getDefaultToolkit().getImage( "icon.png" ) );
        
        //<editor-fold defaultstate="collapsed" desc="Change Look and Feel">
        try{
            // If Nimbus cannot be set, the trace is printed and the window is built with the
            // current look and feel.
            UIManager.setLookAndFeel( "javax.swing.plaf.nimbus.NimbusLookAndFeel" );
            SwingUtilities.updateComponentTreeUI( this );
        } catch (Exception e) { e.printStackTrace(); }
        //</editor-fold>

        
        ct = getContentPane();
        ct.setBackground( new Color( 1, 122, 255 ) );
        // With no layout manager, the setBounds values are absolute pixels. The fixed 600x700,
        // non-resizable frame keeps both panels inside it.
        ct.setLayout( null );
        
        pn1 = new JPanel();
        pn1.setLayout( new GridLayout( 1, 1 ) );
        pn1.setBounds( 20, 20, 550, 560 );
        lb.setVerticalTextPosition( SwingConstants.BOTTOM );
        lb.setHorizontalTextPosition( SwingConstants.CENTER );
        lb.setToolTipText( "This is a dice" );
        pn1.add( lb );
        
        pn2 = new JPanel();
        pn2.setLayout( new GridLayout( 1, 3 ) );
        pn2.setBounds( 20, 600, 540, 40);
        pn2.setBackground( Color.black );
        
        for( int i = 0; i < str2.length; i++ ){
            bt[i] = new JButton( str2[i] );
            bt[i].addActionListener( this );
            bt[i].setToolTipText( "This is a " + str2[i] + " button" );
            pn2.add( bt[i] );
        }
        // Only one of Start and Stop is enabled at a time. This makes each roll a strict
        // Start-then-Stop pair.
        bt[1].setEnabled( false );
        
        ct.add( pn1 );
        ct.add( pn2 );
        setVisible( true );
        

        // The graphics context is taken after setVisible; it is used only to draw the error text.
        g = getGraphics();
    }
    
    @Override
    public void actionPerformed( ActionEvent evt ){
        if( evt.getSource() == bt[0] ){
            // The rolling image is set before the sound plays.
            lb.setIcon( image7 );
            PlayWave();
            
            bt[1].setEnabled( true );
            bt[0].setEnabled( false );
        }
        if( evt.getSource() == bt[1] ){
            PlayWave();
            
            // Random returns 1 to 6, and each case n shows image n; for example, 4 shows image4.
            result = Random();
            switch( result ){
                case 1: lb.setIcon( image1 );
                break;
                case 2: lb.setIcon( image2 );
                break;
                case 3: lb.setIcon( image3 );
                break;
                case 4: lb.setIcon( image4 );
                break;
                case 5: lb.setIcon( image5 );
                break;
                case 6: lb.setIcon( image6 );
                break;
                default: g.drawString( "Error occurred!", 40, 640 );
                break;
            }
            
            bt[1].setEnabled( false );
            bt[0].setEnabled( true );
        }
        if( evt.getSource() == bt[2] ){
            // The sound finishes before the window is disposed and the process exits with status
            // 0.
            PlayWave();
            dispose();
            System.exit( 0 );
        }
    }
    /**
     * nextInt(6) yields 0 to 5 and the increment shifts this to 1 to 6; for example, 0 becomes 1
     * and 5 becomes 6. A new generator is made on every call.
     */
    public int Random( ){
        java.util.Random rand = new Random();
        int num = rand.nextInt( 6 );
        num++;
        return num;
    }
    
    public void PlayWave( ){
        try{
            AudioInputStream ais;
            ais = AudioSystem.getAudioInputStream( new File( "snd026.wav" ) );
            // The buffer is sized from available() and filled by a single read. The stream's
            // format is still readable after close.
            byte[] data = new byte[ ais.available() ];
            ais.read( data );
            ais.close();

            AudioFormat af = ais.getFormat();
            DataLine.Info info = new DataLine.Info( SourceDataLine.class, af );
            SourceDataLine line = (SourceDataLine) AudioSystem.getLine( info );
            line.open( af );
            line.start();
            // write blocks until every byte is queued and drain until they have played, so the
            // click handler returns only after that; then the line is closed.
            line.write( data, 0, data.length );
            line.drain();
            line.close();

        }catch( Exception ex ){
            ex.printStackTrace();
            // Any failure to load or play the sound, such as a missing file, ends the program with
            // status 1.
            System.exit( 1 );
        }
    }
    
    public static void main( String[] args ){
        // The constructor builds and shows the window, and EXIT_ON_CLOSE ends the process when the
        // window is closed.
        new THE_DICE();
    }
}
// EOF
