package com.landalio;

public class ClientException extends Exception {
    public ClientException() {
        super();
    }
}
