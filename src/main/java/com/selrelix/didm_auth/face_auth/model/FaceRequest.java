/*
 * Mutable holder for one call to the liveness API: a target URL, a body string, a list of face
 * files, a file name and headers. It is filled through the four-argument constructor or the
 * setters. Headers can only be set through setHeaders, so getHeaders returns null until that
 * setter is called. Getters and setters pass references straight through without copying.
 */
package com.selrelix.didm_auth.face_auth.model;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * General object to create an individual call to the liveness api.
 */
public class FaceRequest  {

    /** The url. */
    private String url;

    /** The faceData. */
    private List<File> faceData;

    /** The fileName. */
    private String fileName;

    /** The headers. */
    private HashMap<String, String> headers;

    /** The body Request. */
    private String bodyRequest;

    public FaceRequest(){

    }

    /**
     * The parameter order is url, bodyRequest, faceData, fileName. Swapping the two adjacent
     * Strings still compiles but sends the body as the URL.
     */
    public FaceRequest(String url, String bodyRequest, List<File> faceData,
                          String fileName) {
        this.url = url;
        this.bodyRequest = bodyRequest;
        this.faceData = faceData;
        this.fileName = fileName;
    }

    public String getBodyRequest() {
        return bodyRequest;
    }

    public List<File> getFaceData() {
        return faceData;
    }

    public String getFileName() {
        return fileName;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public void setBodyRequest(String bodyRequest) {
        this.bodyRequest = bodyRequest;
    }

    public void setFaceData(List<File> faceData) {
        this.faceData = faceData;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
