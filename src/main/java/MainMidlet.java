/*
 * Starts the scanner app. The constructor builds the canvas, runs it on its own thread and makes
 * it current. The platform's pause and start callbacks forward to the canvas's hide and show
 * notifications.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class MainMidlet extends MIDlet {

	XRayCanvas canvas = null;

	public MainMidlet() {
		canvas = new XRayCanvas( this );
		Display display = Display.getDisplay( this );
		Thread thread = new Thread( canvas );
		thread.start();
		display.setCurrent( canvas );
	}

	protected void destroyApp( boolean unconditional ) throws MIDletStateChangeException {
	}

	protected void pauseApp() {
		canvas.hideNotify();
	}

	protected void startApp() throws MIDletStateChangeException {
		canvas.showNotify();
	}

}
