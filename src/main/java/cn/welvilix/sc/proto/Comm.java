/*
 * Defines a protobuf lite message with no fields. It writes zero bytes, and parsing reads and
 * discards every field until the input ends. GeneratedMessageLite drives building, merging and
 * parsing through dynamicMethod, and a shared immutable DEFAULT_INSTANCE backs builders and the
 * parser.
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
 * Message with no fields; it is written as zero bytes.
 */
public  final class Comm extends
    GeneratedMessageLite<Comm, Comm.Builder> {
  private Comm() {
  }

  /**
   * Nothing is written because there are no fields, matching the size of 0 below.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
  }

  public int getSerializedSize() {
    // -1 means the size has not been computed yet; after the first call the cached 0 is returned.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder(Comm prototype) {
    // Merging copies nothing because there are no fields, but it still returns a fresh builder
    // based on the default instance.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Comm, Builder> {
    // Construct using cn.welvilix.sc.proto.Comm.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Comm();
      }
      case IS_INITIALIZED: {
        // A non-null result marks the message as initialized; with no required fields there is
        // nothing to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing because there are no repeated or nested fields.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Comm other = (Comm) arg1;
        if (visitor == MergeFromVisitor
            .INSTANCE) {

        }
        // With no fields the visitor has nothing to combine, so merging leaves this message as it
        // is.
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at the end of the input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Every field is unknown here and is skipped without being kept; skipField returns
                // false on an end-group tag, which also stops parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are rethrown unchecked, carrying the partly parsed message for the
            // caller.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // MERGE_FROM_STREAM has no return and falls through to here once parsing ends, returning the
      // default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates the parser once, even if several
        // threads ask at the same time.
        if (PARSER == null) {    synchronized (Comm.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<Comm>(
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


  private static final Comm DEFAULT_INSTANCE;
  static {
    // The shared default is made immutable once at class load; builders copy from it rather than
    // changing it.
    DEFAULT_INSTANCE = new Comm();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Comm getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Comm> PARSER;

  public static Parser<Comm> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
