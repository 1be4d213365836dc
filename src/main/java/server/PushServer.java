/*
 * Runs a tiny HTTP endpoint on a free port. The singleton opens the server socket the first time
 * it is used. Each call to serve handles one client and queues the next call on the app executor.
 * A request's url query parameter, if present, is posted on the default EventBus, and every reply
 * is a small HTML form. getAddress and getUrl build the address that other devices on the network
 * reach.
 */
package server;

import android.net.Uri;

import com.ysc.phone.tv.App;

import org.greenrobot.eventbus.EventBus;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.Scanner;

public final class PushServer {

    /**
     * Class initialisation makes this lazy: the server opens its socket only when INSTANCE is
     * first read.
     */
    public static final class Holder {
        public static final PushServer INSTANCE = new PushServer();
    }

    private ServerSocket socket;

    private PushServer() {
        try {
            // Port 0 lets the system choose any free port, which getAddress reads back with
            // getLocalPort.
            socket = new ServerSocket(0);
            App.execute(this::serve);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void serve() {
        try (Socket client = socket.accept()) {
            // the next client is taken on another thread, so an idle one blocks none
            App.execute(this::serve);
            // The Scanner takes the first slash-led token of the request line, e.g. /?url=x from
            // GET /?url=x HTTP/1.1. Adding a dummy scheme and host lets Uri read its query.
            String url = Uri.parse("http://push" + new Scanner(client.getInputStream()).findInLine("/\\S*")).getQueryParameter("url");
            if (url != null) EventBus.getDefault().post(url);
            // Every request gets this form, with or without a url. With no action set, the form
            // submits its url field back to this same address.
            client.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n<form><input name=url><button>OK</button></form>".getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the tab as a query, e.g. tab 2 gives the LAN address followed by /?tab=2.
     */
    public String getUrl(int tab) {
        return getAddress(false) + "/?tab=" + tab;
    }

    public String getAddress(boolean local) {
        String host = "localhost";
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // The last site-local address found wins. If local is true or none is found,
                    // the host stays localhost.
                    if (!local && address.isSiteLocalAddress()) host = address.getHostAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "http://" + host + ":" + socket.getLocalPort();
    }
}
