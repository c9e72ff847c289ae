/* Stands in for the browser's applet plug-in: it hosts the applet in a Frame
   and serves as its AppletStub and AppletContext, and does no more. */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One object plays both roles, so the applet's getAppletContext calls come back to this same
 * instance and its parameter map.
 */
public class AppletFrame implements AppletStub, AppletContext
{
/**
 * Filled only by the constructor; a repeated name keeps its last value, and a name never given
 * reads back as null.
 */
Map<String, String> parameters = new HashMap<String, String>();
Frame frame = new Frame();
lithiccalendar applet = new lithiccalendar();

/* Each argument name=value gives the applet's parameter name the value. */
AppletFrame(String[] args)
{
for (String arg : args)
	{
	// Splits at the first '=' only, so "a=b=c" gives name "a" and value "b=c", and "=Xy" gives an
	// empty name with value "Xy"; an argument without '=' is skipped.
	int equals = arg.indexOf('=');
	if (equals >= 0) parameters.put(arg.substring(0, equals), arg.substring(equals + 1));
	}
frame.addWindowListener(new WindowAdapter()
	{
	// Closing the window ends the whole JVM, not just this frame.
	public void windowClosing(WindowEvent e) { System.exit(0); }
	});
frame.add(applet);
// The stub must be set before init, or any getParameter call made during init would have no stub
// to answer it.
applet.setStub(this);
applet.init();
applet.start();
// Sizes the frame to the applet's preferred size, so it runs after init and start have built the
// applet.
frame.pack();
frame.setVisible(true);
}

public static void main(String[] args)
{
new AppletFrame(args);
}

public String getParameter(String name) { return parameters.get(name); }

public URL getCodeBase()
{
// The code base is the working directory as a file URL, so relative names such as scene images
// resolve against it.
try { return Paths.get("").toAbsolutePath().toUri().toURL(); }
catch (MalformedURLException e) { throw new IllegalStateException(e); }
}

public URL getDocumentBase() { return getCodeBase(); }

public boolean isActive() { return true; }

public AppletContext getAppletContext() { return this; }

/**
 * Resize requests are ignored; the frame keeps its packed size.
 */
public void appletResize(int width, int height) {}

public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }

/* No browser here: the document's address goes to standard output. */
public void showDocument(URL url) { System.out.println(url); }

public void showDocument(URL url, String target) {}

/**
 * Audio, other applets and streams are not offered: these methods give null, an empty enumeration
 * or iterator, or do nothing.
 */
public AudioClip getAudioClip(URL url) { return null; }

public Applet getApplet(String name) { return null; }

public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }

public void showStatus(String status) {}

public void setStream(String key, InputStream stream) {}

public InputStream getStream(String key) { return null; }

public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
