/*
 * Stand-in for a sound device (stubs/, not part of the game): a Java Sound
 * mixer for machines that have none, such as CI. MicroEmulator plays WAV
 * sounds through a Java Sound Clip; this mixer hands it clips that accept the
 * audio, play nothing, and run from start() (or loop()) until stop() or
 * close(), telling their listeners START and STOP as a clip does. Only the
 * members that Java Sound and MicroEmulator call are answered; any other call
 * throws UnsupportedOperationException.
 */
package silentsound;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

public final class SilentMixerProvider extends MixerProvider {
    private static final Mixer.Info INFO =
            new Mixer.Info("Silent mixer", "Snakes stubs", "Plays nothing", "1.0") { };

    private static final List<SilentClip> running = new ArrayList<>();

    /** How many clips are running now. */
    public static synchronized int runningClips() {
        return running.size();
    }

    @Override
    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] {INFO};
    }

    @Override
    public Mixer getMixer(Mixer.Info info) {
        if (info != null && info != INFO) {
            throw new IllegalArgumentException("not this provider's mixer: " + info);
        }
        return proxy(Mixer.class, (method, args) -> {
            switch (method.getName()) {
                case "getMixerInfo":
                    return INFO;
                case "isLineSupported":
                    return Clip.class.isAssignableFrom(((Line.Info) args[0]).getLineClass());
                case "getMaxLines":
                    return AudioSystem.NOT_SPECIFIED;
                case "getLine":
                    SilentClip clip = new SilentClip();
                    clip.self = proxy(Clip.class, clip);
                    return clip.self;
                default:
                    throw new UnsupportedOperationException("Mixer." + method.getName());
            }
        });
    }

    private interface Handler {
        Object call(Method method, Object[] args) throws Exception;
    }

    private static <T> T proxy(Class<T> type, Handler handler) {
        InvocationHandler invocation = (self, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    return self == args[0];
                case "hashCode":
                    return System.identityHashCode(self);
                case "toString":
                    return type.getSimpleName() + " of the silent mixer";
                default:
                    break;
            }
            return handler.call(method, args);
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, invocation));
    }

    private static final class SilentClip implements Handler {
        private final List<LineListener> listeners = new ArrayList<>();
        private Clip self;

        @Override
        public Object call(Method method, Object[] args) throws IOException {
            switch (method.getName()) {
                case "open": // open(AudioInputStream): takes in the audio, keeps none of it
                    AudioInputStream audio = (AudioInputStream) args[0];
                    while (audio.skip(Long.MAX_VALUE) > 0) {
                        // drain
                    }
                    break;
                case "addLineListener":
                    if (!listeners.contains(args[0])) {
                        listeners.add((LineListener) args[0]);
                    }
                    break;
                case "start":
                // Unlike a Java Sound clip, which stops by itself at the end of its data or after
                // the loop count, a clip here runs until stop() or close().
                case "loop":
                    run(true);
                    break;
                case "stop":
                // Here close() sends STOP and no CLOSE event, and open() sends no OPEN event; Java
                // Sound lines send both.
                case "close":
                    run(false);
                    break;
                case "flush":
                    break;
                default:
                    throw new UnsupportedOperationException("Clip." + method.getName());
            }
            return null;
        }

        private void run(boolean start) {
            synchronized (SilentMixerProvider.class) {
                if (start == running.contains(this)) {
                    return;
                }
                if (start) {
                    running.add(this);
                } else {
                    running.remove(this);
                }
            }
            LineEvent.Type type = start ? LineEvent.Type.START : LineEvent.Type.STOP;
            for (LineListener listener : new ArrayList<>(listeners)) {
                listener.update(new LineEvent(self, type, 0));
            }
        }
    }
}
