/*
 * Defines a protobuf lite message holding a status code (field 1) and a text message (field 2).
 * Instances are built through Builder, which copies before each change, or by parsing.
 * Serialization follows proto3 defaults: a code of E_OK (0) and an empty msg are not written, so a
 * default State is zero bytes long. dynamicMethod is the single entry point that
 * GeneratedMessageLite uses to create, merge, parse and look up the parser, and DEFAULT_INSTANCE
 * is the base for all of them.
 */
package cn.welvilix.sc.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message that does not change once built: a CodeType code (field 1) and a string msg (field 2).
 */
public  final class State extends
    GeneratedMessageLite<State, State.Builder> {
  private State() {
    // msg_ starts as "" rather than null, because writeTo, getSerializedSize and the merge step
    // all call msg_.isEmpty().
    msg_ = "";
  }
  public static final int CODE_FIELD_NUMBER = 1;
  /**
   * Raw enum number as received, kept even when CodeType has no constant for it.
   */
  private int code_;
  /**
   * <code>.cn.welvilix.sc.proto.CodeType code = 1;</code>
   */
  public int getCodeValue() {
    return code_;
  }
  /**
   * <code>.cn.welvilix.sc.proto.CodeType code = 1;</code>
   */
  public CodeType getCode() {
    CodeType result = CodeType.forNumber(code_);
    // Unknown numbers map to UNRECOGNIZED while getCodeValue keeps the raw value; for example,
    // code_ 5 gives UNRECOGNIZED here and 5 from getCodeValue.
    return result == null ? CodeType.UNRECOGNIZED : result;
  }
  /**
   * <code>.cn.welvilix.sc.proto.CodeType code = 1;</code>
   */
  private void setCodeValue(int value) {
      code_ = value;
  }
  /**
   * <code>.cn.welvilix.sc.proto.CodeType code = 1;</code>
   */
  private void setCode(CodeType value) {
    // A null enum is rejected before getNumber would be called on it.
    if (value == null) {
      throw new NullPointerException();
    }
    
    code_ = value.getNumber();
  }

  public static final int MSG_FIELD_NUMBER = 2;
  private String msg_;
  /**
   * <code>string msg = 2;</code>
   */
  public String getMsg() {
    return msg_;
  }
  /**
   * <code>string msg = 2;</code>
   */
  private void setMsg(
      String value) {
    // A null msg is rejected so that msg_ never becomes null.
    if (value == null) {
    throw new NullPointerException();
  }
  
    msg_ = value;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    // The default code is not written; for example, a code of 0 with msg "ok" serializes as field
    // 2 only.
    if (code_ != CodeType.E_OK.getNumber()) {
      output.writeEnum(1, code_);
    }
    if (!msg_.isEmpty()) {
      // The string is written with tag 18, field 2 shifted left by three bits with wire type 2 for
      // length-delimited data.
      output.writeString(2, getMsg());
    }
  }

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions must match writeTo exactly, or the cached size will disagree with the bytes
    // actually written.
    if (code_ != CodeType.E_OK.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, code_);
    }
    if (!msg_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getMsg());
    }
    // The result is cached; it stays valid because only builders change a copy, and a built
    // message never changes.
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    // The builder starts from the default instance, so unset fields read 0 and "".
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(State prototype) {
    // Non-default fields of the prototype are copied over the empty default.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        State, Builder> {
    // Construct using cn.welvilix.sc.proto.State.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.cn.welvilix.sc.proto.CodeType code = 1;</code>
     */
    public Builder setCodeValue(int value) {
      // copyOnWrite gives the builder its own instance before the change, so a message already
      // built from this builder is left as it was.
      copyOnWrite();
      instance.setCodeValue(value);
      return this;
    }
    /**
     * <code>.cn.welvilix.sc.proto.CodeType code = 1;</code>
     */
    public Builder setCode(CodeType value) {
      // The enum is checked for null in the private setter after the copy, so a null argument
      // throws there.
      copyOnWrite();
      instance.setCode(value);
      return this;
    }

    /**
     * <code>string msg = 2;</code>
     */
    public Builder setMsg(
        String value) {
      copyOnWrite();
      instance.setMsg(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new State();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        State other = (State) arg1;
        // When merging, a field set in the other message (non-zero, or non-empty for msg) replaces
        // this one; for example, code 0 merged with other code 3 gives 3, while 2 merged with
        // other 0 stays 2.
        code_ = visitor.visitInt(code_ != 0, code_,    other.code_ != 0, other.code_);
        msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
            !other.msg_.isEmpty(), other.msg_);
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
            // A tag encodes the field number shifted left by three bits plus the wire type: 8 is
            // field 1 as a varint, and 18 is field 2 as length-delimited.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Any tag other than 0, 8 or 18 comes here; Java picks the case by value, not by
                // position, so placing default before cases 8 and 18 does not change matching.
                // Unknown fields are skipped and not kept.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {
                int rawValue = input.readEnum();

                // The enum number is stored unchecked, so values CodeType does not define survive
                // and show up as UNRECOGNIZED through getCode.
                code_ = rawValue;
                break;
              }
              case 18: {
                // The string must be valid UTF-8; invalid bytes raise
                // InvalidProtocolBufferException, which is rethrown below.
                String s = input.readStringRequireUtf8();

                msg_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Errors are rethrown unchecked, carrying the partly parsed message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // Parsing has no return of its own and falls through to here once the input ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds the parser only once.
        if (PARSER == null) {    synchronized (State.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<State>(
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


  private static final State DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new State();
    // Making the default immutable at class load keeps it shared and unchanged; every builder and
    // the parser start from it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static State getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<State> PARSER;

  public static Parser<State> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
