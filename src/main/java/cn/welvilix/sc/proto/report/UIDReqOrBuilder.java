/*
 * Declares the read-only accessors shared by the UIDReq message and its builder: a nested Comm, a
 * PlatType platform, and several device and network strings.
 */
package cn.welvilix.sc.proto.report;

import cn.welvilix.sc.proto.Comm;
import cn.welvilix.sc.proto.PlatType;

/**
 * Read-only accessors shared by UIDReq and its Builder.
 */
public interface UIDReqOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  boolean hasComm();
  Comm getComm();

  String getUuid();
  /**
   * Each string field also has a ByteString accessor that returns its UTF-8 bytes for use without
   * decoding.
   */
  com.google.protobuf.ByteString
      getUuidBytes();

  /**
   * getPlatValue returns the raw number even where getPlat cannot map it to a constant.
   */
  int getPlatValue();
  PlatType getPlat();

  String getModel();
  com.google.protobuf.ByteString
      getModelBytes();

  String getOsVersion();
  com.google.protobuf.ByteString
      getOsVersionBytes();

  String getIp();
  com.google.protobuf.ByteString
      getIpBytes();

  String getMac();
  com.google.protobuf.ByteString
      getMacBytes();
}
