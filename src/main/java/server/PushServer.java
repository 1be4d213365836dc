package server;

import android.net.Uri;

import com.ysc.phone.tv.App;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;

/** The app's own small HTTP server: its page's form sends an address to /push, posted on EventBus. */
public final class PushServer {

    public static final class Holder {
        public static final PushServer INSTANCE = new PushServer();
    }

    private ServerSocket socket;

    private PushServer() {
        try {
            socket = new ServerSocket(0);
            App.execute(this::serve);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void serve() {
        while (true) {
            try (Socket client = socket.accept()) {
                // The request line's target is a path, read against a base address.
                Uri uri = Uri.parse("http://push" + new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8")).readLine().split(" ")[1]);
                String url = uri.getQueryParameter("url");
                String page = "<form action=/push><input name=url><button>OK</button></form>";
                if ("/push".equals(uri.getPath()) && url != null) {
                    EventBus.getDefault().post(url);
                    page = "OK";
                }
                client.getOutputStream().write(("HTTP/1.0 200 OK\r\nContent-Type: text/html; charset=utf-8\r\n\r\n" + page).getBytes("UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getUrl(int tab) {
        return getAddress(false) + "/?tab=" + tab;
    }

    /** This device's address on the local network (local: loopback) with the port. */
    public String getAddress(boolean local) {
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!local && address instanceof Inet4Address && address.isSiteLocalAddress()) host = address.getHostAddress();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "http://" + host + ":" + socket.getLocalPort();
    }
}
