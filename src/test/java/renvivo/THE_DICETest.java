/*
 * Tests for the dice window. Each test gets a new THE_DICE, which is disposed afterwards. The
 * tests check the first face and button states, that Start and Stop swap the shown icon and which
 * button is enabled, and that Random covers one to six. Two tests run this class's main in a child
 * JVM and check the exit status it ends with.
 */
package renvivo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.MediaTracker;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Mixer;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class THE_DICETest {
    /**
     * Created in open and disposed in close, so no window state carries from one test to the next.
     */
    THE_DICE dice;
    
    @BeforeEach
    void open(){
        dice = new THE_DICE();
    }
    
    @AfterEach
    void close(){
        dice.dispose();
    }
    
    @Test
    void startShowsTheFirstFace(){
        assertTrue( dice.isShowing() );
        assertTrue( dice.getTitle().startsWith( "THE_DICE  ver. 1.1" ) );
        assertEquals( "Nimbus", UIManager.getLookAndFeel().getName() );
        assertSame( dice.image1, dice.lb.getIcon() );
        assertEquals( MediaTracker.COMPLETE, dice.image1.getImageLoadStatus() );
        assertTrue( dice.bt[0].isEnabled() );
        assertFalse( dice.bt[1].isEnabled() );
    }
    
    @Test
    void startButtonShowsTheRollingPicture(){
        dice.bt[0].doClick();
        assertSame( dice.image7, dice.lb.getIcon() );
        assertTrue( dice.bt[1].isEnabled() );
        assertFalse( dice.bt[0].isEnabled() );
        // The click's sound leaves no line open.
        for( Mixer.Info mi : AudioSystem.getMixerInfo() ){
            assertEquals( 0, AudioSystem.getMixer( mi ).getSourceLines().length );
        }
    }
    
    @Test
    void stopButtonShowsARolledFace(){
        dice.bt[0].doClick();
        dice.bt[1].doClick();
        // These are the six face icons; after Stop, the label must show one of them rather than
        // image7.
        List<Object> faces = List.of( dice.image1, dice.image2, dice.image3,
                dice.image4, dice.image5, dice.image6 );
        assertTrue( faces.contains( dice.lb.getIcon() ) );
        assertTrue( dice.bt[0].isEnabled() );
        assertFalse( dice.bt[1].isEnabled() );
    }
    
    @Test
    void rollGivesEachOfOneToSixOnly(){
        Set<Integer> seen = new TreeSet<>();
        // With 1000 draws, the chance that some face never appears is at most 6 × (5/6)^1000, so
        // the test checks both range and full coverage.
        for( int i = 0; i < 1000; i++ ){
            seen.add( dice.Random() );
        }
        assertEquals( Set.of( 1, 2, 3, 4, 5, 6 ), seen );
    }
    
    @Test
    void exitButtonEndsWithStatusZero() throws Exception {
        assertEquals( 0, runExit( new File( "." ) ) );
    }
    
    @Test
    void missingSoundEndsWithStatusOne() throws Exception {
        assertEquals( 1, runExit( Files.createTempDirectory( "dice" ).toFile() ) );
    }
    
    // Runs main below in a child JVM, from folder dir, and returns its exit status.
    int runExit( File dir ) throws Exception {
        String java = System.getProperty( "java.home" ) + "/bin/java";
        // The child uses the same JDK and class path, so it can find this class's main; inheritIO
        // sends its output to this console.
        Process p = new ProcessBuilder( java, "-cp", System.getProperty( "java.class.path" ),
                THE_DICETest.class.getName() ).directory( dir ).inheritIO().start();
        // The test fails if the child is still running after 60 seconds; exitValue is only read
        // once it has ended.
        assertTrue( p.waitFor( 60, TimeUnit.SECONDS ) );
        return p.exitValue();
    }
    
    // Builds the game and clicks Exit.
    public static void main( String[] args ){
        new THE_DICE().bt[2].doClick();
    }
}
