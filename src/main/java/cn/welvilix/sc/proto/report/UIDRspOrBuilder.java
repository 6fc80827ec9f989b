/*
 * Declares the read-only accessors shared by UIDRsp and its builder: a State, a device number, and
 * two strings with matching ByteString forms.
 */
package cn.welvilix.sc.proto.report;

import cn.welvilix.sc.proto.State;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only accessors shared by UIDRsp and its Builder.
 */
public interface UIDRspOrBuilder extends MessageLiteOrBuilder {

    boolean hasState();

    State getState();

    long getDevice();

    String getExtension1();

    ByteString getExtension1Bytes();

    String getExtension2();

    ByteString getExtension2Bytes();
}
