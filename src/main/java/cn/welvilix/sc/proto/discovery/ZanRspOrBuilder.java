package cn.welvilix.sc.proto.discovery;

import cn.welvilix.sc.proto.State;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only accessors shared by ZanRsp and its Builder.
 */
public interface ZanRspOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>.cn.welvilix.sc.proto.State state = 1;</code>
   */
  boolean hasState();
  /**
   * <code>.cn.welvilix.sc.proto.State state = 1;</code>
   */
  State getState();
}
