/*
 * Wraps an SSLSocketFactory so that every socket from any createSocket overload passes through
 * prefer. prefer narrows the enabled cipher suites to the listed ones the socket supports.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.impl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSL socket factory around another one that enables, on each socket it makes, only the preferred
 * cipher suites (forward-secret AES-GCM) that the socket supports; when it supports none of them,
 * the socket keeps its own.
 */
public class PreferredCipherSuiteSSLSocketFactory extends SSLSocketFactory {

    /**
     * Listed in preference order, which prefer keeps. The first two are TLS 1.3 suite names; the
     * rest are TLS 1.2 ECDHE suites.
     */
    private static final String[] PREFERRED_CIPHER_SUITES = {
            "TLS_AES_128_GCM_SHA256",
            "TLS_AES_256_GCM_SHA384",
            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
    };

    private final SSLSocketFactory delegate;

    public PreferredCipherSuiteSSLSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Both suite lists are returned from the delegate unchanged; narrowing happens only on the
     * sockets themselves.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    private Socket prefer(Socket socket) {
        // Sockets that are not SSL sockets are returned untouched.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> supported = Arrays.asList(sslSocket.getSupportedCipherSuites());
            List<String> enabled = new ArrayList<String>();
            // Iterating the preference list rather than the supported one keeps the preferred
            // order. For example, a socket supporting only the two ECDHE_RSA suites gets AES_128
            // first, then AES_256.
            for (String suite : PREFERRED_CIPHER_SUITES) {
                if (supported.contains(suite)) {
                    enabled.add(suite);
                }
            }
            // Enabling an empty list would leave the socket no suite to negotiate, so in that case
            // its own enabled suites remain.
            if (!enabled.isEmpty()) {
                sslSocket.setEnabledCipherSuites(enabled.toArray(new String[0]));
            }
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The layered form wraps an existing socket, and its result is narrowed the same way.
        return prefer(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return prefer(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return prefer(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return prefer(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return prefer(delegate.createSocket(address, port, localAddress, localPort));
    }
}
