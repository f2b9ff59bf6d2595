package snakes;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet shows the GameCanvas, which runs on its own thread.
 */
public final class Snakes extends MIDlet {
	private GameCanvas canvas;

	protected void startApp() {
		// El lienzo y su hilo se crean una sola vez, no de nuevo tras una pausa
		if (canvas == null) {
			canvas = new GameCanvas(this);
			new Thread(canvas).start();
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
