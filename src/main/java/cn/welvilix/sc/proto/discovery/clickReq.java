/*
 * Carries a request with two fields and converts it to and from the protocol-buffer wire format: a
 * nested Comm message (field 1) and an unsigned 64-bit articleId (field 2). Callers change it
 * through Builder, whose setters copy the working instance before delegating to the private
 * mutators here. They read it through the static parse methods, which hand DEFAULT_INSTANCE to the
 * library and let dynamicMethod fill a fresh instance tag by tag. Fields at their defaults (comm
 * null, articleId 0) are left out of the output, and getSerializedSize caches its total in
 * memoizedSerializedSize.
 */
package cn.welvilix.sc.proto.discovery;

import cn.welvilix.sc.proto.Comm;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public  final class clickReq extends
    GeneratedMessageLite<clickReq, clickReq.Builder> implements
    clickReqOrBuilder {
  private clickReq() {
  }
  public static final int COMM_FIELD_NUMBER = 1;
  /**
   * Null means the field was never set. An empty Comm that has been set is still written, as two
   * bytes (tag 10 plus length 0).
   */
  private Comm comm_;
  /**
   * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
   */
  public boolean hasComm() {
    return comm_ != null;
  }
  /**
   * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
   */
  public Comm getComm() {
    // Never returns null; use hasComm to tell an unset field from one that holds an empty Comm.
    return comm_ == null ? Comm.getDefaultInstance() : comm_;
  }
  /**
   * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
   */
  private void setComm(Comm value) {
    // Null is rejected here; removing the value goes through clearComm.
    if (value == null) {
      throw new NullPointerException();
    }
    comm_ = value;
    
  }
  /**
   * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
   */
  private void setComm(
      Comm.Builder builderForValue) {
    // Uses build, so the nested builder's checks run before the value is stored.
    comm_ = builderForValue.build();
    
  }
  /**
   * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
   */
  private void mergeComm(Comm value) {
    // With no current value, or one identical to Comm's default, value replaces it outright.
    // Otherwise value's set fields are merged over the current ones, and buildPartial skips the
    // initialization check.
    if (comm_ != null &&
        comm_ != Comm.getDefaultInstance()) {
      comm_ =
        Comm.newBuilder(comm_).mergeFrom(value).buildPartial();
    } else {
      comm_ = value;
    }
    
  }
  /**
   * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
   */
  private void clearComm() {  comm_ = null;
    
  }

  public static final int ARTICLEID_FIELD_NUMBER = 2;
  /**
   * Holds the uint64 in a signed long. Ids above Long.MAX_VALUE read back as negative numbers, and
   * only 0 counts as unset.
   */
  private long articleId_;
  /**
   * <code>uint64 articleId = 2;</code>
   */
  public long getArticleId() {
    return articleId_;
  }
  /**
   * <code>uint64 articleId = 2;</code>
   */
  private void setArticleId(long value) {
    
    // Any long is accepted, 0 included, and a stored 0 cannot be told apart from an unset id.
    articleId_ = value;
  }
  /**
   * <code>uint64 articleId = 2;</code>
   */
  private void clearArticleId() {
    
    // 0 is the proto3 default, so after clearing, writeTo skips the field.
    articleId_ = 0L;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    // A null comm is omitted, so a request with neither field set serializes to zero bytes.
    if (comm_ != null) {
      output.writeMessage(1, getComm());
    }
    // Zero is not written, so a reader cannot tell a 0 id from an absent one.
    if (articleId_ != 0L) {
      output.writeUInt64(2, articleId_);
    }
  }

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means the size is not yet computed; any other value is returned as is.
    if (size != -1) return size;

    size = 0;
    if (comm_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getComm());
    }
    if (articleId_ != 0L) {
      // For articleId 300, tag 16 takes one byte and the varint 300 takes two, giving 3. A
      // negative long needs ten varint bytes, 11 in all.
      size += CodedOutputStream
        .computeUInt64Size(2, articleId_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static clickReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each overload passes DEFAULT_INSTANCE as the prototype from which the library obtains a
    // fresh instance to fill.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static clickReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static clickReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static clickReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static clickReq parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static clickReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static clickReq parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix before the message, so consecutive requests can share one
    // stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static clickReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static clickReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static clickReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(clickReq prototype) {
    // Starts empty and merges prototype into it: its comm is merged in, and its articleId is
    // copied if non-zero.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        clickReq, Builder> implements
      clickReqOrBuilder {
    // Construct using cn.welvilix.sc.proto.discovery.clickReq.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
     */
    public boolean hasComm() {
      return instance.hasComm();
    }
    /**
     * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
     */
    public Comm getComm() {
      return instance.getComm();
    }
    /**
     * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
     */
    public Builder setComm(Comm value) {
      // copyOnWrite must come first, so a message already returned by build is not altered by
      // later setter calls.
      copyOnWrite();
      instance.setComm(value);
      return this;
    }
    /**
     * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
     */
    public Builder setComm(
        Comm.Builder builderForValue) {
      copyOnWrite();
      instance.setComm(builderForValue);
      return this;
    }
    /**
     * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
     */
    public Builder mergeComm(Comm value) {
      copyOnWrite();
      instance.mergeComm(value);
      return this;
    }
    /**
     * <code>.cn.welvilix.sc.proto.Comm comm = 1;</code>
     */
    public Builder clearComm() {  copyOnWrite();
      instance.clearComm();
      return this;
    }

    /**
     * <code>uint64 articleId = 2;</code>
     */
    public long getArticleId() {
      return instance.getArticleId();
    }
    /**
     * <code>uint64 articleId = 2;</code>
     */
    public Builder setArticleId(long value) {
      // Copies the working instance as the other setters do; the long is stored unchanged.
      copyOnWrite();
      instance.setArticleId(value);
      return this;
    }
    /**
     * <code>uint64 articleId = 2;</code>
     */
    public Builder clearArticleId() {  copyOnWrite();
      instance.clearArticleId();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // Single dispatch point through which the base class asks for type-specific behaviour,
    // selected by method.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new clickReq();
      }
      case IS_INITIALIZED: {
        // Returns a non-null value without checking any field, since neither field is required.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Both fields are a message reference and a primitive, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        clickReq other = (clickReq) arg1;
        comm_= visitor.visitMessage(comm_, other.comm_);
        // visitLong is given each side's value plus whether it is non-zero, so a merge keeps this
        // id when other's is 0 and takes other's otherwise.
        articleId_ = visitor.visitLong(articleId_ != 0L, articleId_, other.articleId_ != 0L, other.articleId_);
        if (visitor == MergeFromVisitor
            .INSTANCE) {

        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tag 0 signals end of input, and unknown tags are skipped; skipField returning false
            // ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1, length-delimited (1 << 3 | 2). A second occurrence is merged
              // into the comm already read rather than replacing it.
              case 10: {
                Comm.Builder subBuilder = null;
                if (comm_ != null) {
                  subBuilder = comm_.toBuilder();
                }
                comm_ = input.readMessage(
                    Comm.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(comm_);
                  comm_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 16 is field 2 with the varint wire type (2 << 3 | 0); a later occurrence
              // overwrites an earlier one.
              case 16: {

                articleId_ = input.readUInt64();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave dynamicMethod as unchecked exceptions carrying this partly filled
            // request.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // When the read loop above finishes, control falls through to here and returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER is built once under the class lock, and
        // later calls skip the lock.
        if (PARSER == null) {               synchronized (clickReq.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<clickReq>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }


  private static final clickReq DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new clickReq();
    // The shared default is handed out by getDefaultInstance and used as every parse prototype, so
    // it is marked immutable once here.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static clickReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<clickReq> PARSER;

  public static Parser<clickReq> parser() {
    // Obtains the parser through the base class, which reaches the GET_PARSER case of
    // dynamicMethod.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
