/*
 * Holds a protocol-buffer message whose only field, number 1, is a nested State, and converts it
 * to and from the wire format. The private setters are reached only through Builder, which copies
 * its working instance before each change. Reading goes through the static parse methods, which
 * hand the shared DEFAULT_INSTANCE to the library; the library then calls dynamicMethod to create
 * an empty instance and fill it tag by tag. Writing goes through writeTo, and getSerializedSize
 * caches its total in memoizedSerializedSize.
 */
package cn.welvilix.sc.proto.discovery;

import cn.welvilix.sc.proto.State;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public  final class ZanRsp extends
    GeneratedMessageLite<ZanRsp, ZanRsp.Builder> implements
    ZanRspOrBuilder {
  private ZanRsp() {
  }
  public static final int STATE_FIELD_NUMBER = 1;
  /**
   * Null means the field was never set. Holding an empty State is different: it is still written,
   * as two bytes (tag 10 plus length 0).
   */
  private State state_;
  /**
   * <code>.cn.welvilix.sc.proto.State state = 1;</code>
   */
  public boolean hasState() {
    return state_ != null;
  }
  /**
   * <code>.cn.welvilix.sc.proto.State state = 1;</code>
   */
  public State getState() {
    // Never returns null. An unset field reads as State's shared default instance, so callers must
    // use hasState to tell an unset field from an empty one.
    return state_ == null ? State.getDefaultInstance() : state_;
  }
  /**
   * <code>.cn.welvilix.sc.proto.State state = 1;</code>
   */
  private void setState(State value) {
    // Null is rejected here; removing the value goes through clearState instead.
    if (value == null) {
      throw new NullPointerException();
    }
    state_ = value;
    
  }
  /**
   * <code>.cn.welvilix.sc.proto.State state = 1;</code>
   */
  private void setState(
      State.Builder builderForValue) {
    // Calls build, not buildPartial, so the nested builder's checks run before the value is
    // stored.
    state_ = builderForValue.build();
    
  }
  /**
   * <code>.cn.welvilix.sc.proto.State state = 1;</code>
   */
  private void mergeState(State value) {
    // With no current value, or one identical to State's default, there is nothing to merge, so
    // value replaces it outright. Otherwise the fields set in value are merged over the current
    // ones, and buildPartial skips the initialization check.
    if (state_ != null &&
        state_ != State.getDefaultInstance()) {
      state_ =
        State.newBuilder(state_).mergeFrom(value).buildPartial();
    } else {
      state_ = value;
    }
    
  }
  /**
   * <code>.cn.welvilix.sc.proto.State state = 1;</code>
   */
  private void clearState() {  state_ = null;
    
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    // An unset field is omitted entirely, so a message with no state serializes to zero bytes.
    if (state_ != null) {
      output.writeMessage(1, getState());
    }
  }

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 marks the size as not yet computed; any other value is returned without walking the
    // fields again.
    if (size != -1) return size;

    size = 0;
    if (state_ != null) {
      // Counts the one-byte tag, the length prefix and the nested State's own size; for an empty
      // State that is 1 + 1 + 0 = 2.
      size += CodedOutputStream
        .computeMessageSize(1, getState());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ZanRsp parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parse overload passes DEFAULT_INSTANCE as the prototype from which the library obtains
    // a fresh instance to fill.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ZanRsp parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ZanRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ZanRsp parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ZanRsp parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ZanRsp parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ZanRsp parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, so several messages can be read one after another from
    // the same stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ZanRsp parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ZanRsp parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ZanRsp parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts from the default instance, with state unset.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ZanRsp prototype) {
    // Starts empty and merges prototype into it, so the builder holds prototype's field values.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ZanRsp, Builder> implements
      ZanRspOrBuilder {
    // Construct using cn.welvilix.sc.proto.discovery.ZanRsp.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.cn.welvilix.sc.proto.State state = 1;</code>
     */
    public boolean hasState() {
      return instance.hasState();
    }
    /**
     * <code>.cn.welvilix.sc.proto.State state = 1;</code>
     */
    public State getState() {
      return instance.getState();
    }
    /**
     * <code>.cn.welvilix.sc.proto.State state = 1;</code>
     */
    public Builder setState(State value) {
      // copyOnWrite must come first, so a message already returned by build is not altered by
      // later setter calls.
      copyOnWrite();
      instance.setState(value);
      return this;
    }
    /**
     * <code>.cn.welvilix.sc.proto.State state = 1;</code>
     */
    public Builder setState(
        State.Builder builderForValue) {
      copyOnWrite();
      instance.setState(builderForValue);
      return this;
    }
    /**
     * <code>.cn.welvilix.sc.proto.State state = 1;</code>
     */
    public Builder mergeState(State value) {
      copyOnWrite();
      instance.mergeState(value);
      return this;
    }
    /**
     * <code>.cn.welvilix.sc.proto.State state = 1;</code>
     */
    public Builder clearState() {  copyOnWrite();
      instance.clearState();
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
        return new ZanRsp();
      }
      case IS_INITIALIZED: {
        // Returns a non-null value without inspecting state_, since no field of this message is
        // required.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // The only field is a message reference, so there is nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ZanRsp other = (ZanRsp) arg1;
        // The visitor decides how this state_ and other's combine; with the merge visitor, a set
        // state in other is merged into this one.
        state_= visitor.visitMessage(state_, other.state_);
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
            // Tag 0 signals end of input. Tag 10 is field 1 with the length-delimited wire type (1
            // << 3 | 2). Any other tag is skipped, and skipField returning false ends the loop.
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
              case 10: {
                State.Builder subBuilder = null;
                // If state was already read, a repeated occurrence of field 1 is merged into the
                // earlier value instead of replacing it.
                if (state_ != null) {
                  subBuilder = state_.toBuilder();
                }
                state_ = input.readMessage(
                    State.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(state_);
                  state_ = subBuilder.buildPartial();
                }

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors leave dynamicMethod as unchecked exceptions that carry this partly
            // filled message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // When the read loop in the case above ends, control falls through to here and returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER is created once under the class lock, and
        // later calls skip the lock.
        if (PARSER == null) {               synchronized (ZanRsp.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ZanRsp>(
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


  private static final ZanRsp DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ZanRsp();
    // The shared default is returned by getDefaultInstance and used as the prototype for every
    // parse, so it is marked immutable once here.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ZanRsp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ZanRsp> PARSER;

  public static Parser<ZanRsp> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
