/*
 * Pairs an IV string with the name of the cipher transformation it belongs to.
 */
package com.selrelix.selrelix_sdk.encryptor.model;

public class EncryptorModel {
  public String iv;
  public String cipherTransformation;

  public EncryptorModel(String iv, String cipherTransformation) {
    this.iv = iv;
    this.cipherTransformation = cipherTransformation;
  }

  public String getCipherTransformation() {
    return cipherTransformation;
  }

  public String getIv() {
    return iv;
  }
}
