package cn.welvilix.sc.proto.discovery;

import cn.welvilix.sc.proto.Comm;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only accessors shared by clickReq and its Builder.
 */
public interface clickReqOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
   */
  boolean hasComm();
  /**
   * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
   */
  Comm getComm();

  /**
   * <code>uint64 articleId = 2;</code>
   */
  long getArticleId();
}
