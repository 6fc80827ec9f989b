/*
 * Holds a response message with four fields (a nested State, a 64-bit device number and two text
 * values) and converts it to and from the protocol buffer wire format. Callers cannot change an
 * instance directly: the setters are private and are reached only through the nested Builder,
 * which calls copyOnWrite before each change. Serialization writes only fields that differ from
 * their defaults. The stream branch of dynamicMethod fills a fresh mutable instance tag by tag.
 * Every static parseFrom variant hands DEFAULT_INSTANCE to the library's parsing, and the parser
 * is created lazily once.
 */
package cn.welvilix.sc.proto.report;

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

public final class UIDRsp extends
        GeneratedMessageLite<UIDRsp, UIDRsp.Builder> implements UIDRspOrBuilder {
    /**
     * Strings start as "" rather than null, so writeTo, getSerializedSize and the visitor can call
     * isEmpty without a null check; state_ starts null and device_ starts at 0.
     */
    private UIDRsp() {
        extension1_ = "";
        extension2_ = "";
    }

    public static final int STATE_FIELD_NUMBER = 1;
    /**
     * Null means unset; getState hides this by returning the default State, so hasState is the
     * only way to tell an unset field from one set to a default-valued State.
     */
    private State state_;

    @Override
    public boolean hasState() {
        return state_ != null;
    }

    @Override
    public State getState() {
        return state_ == null ? State.getDefaultInstance() : state_;
    }

    /**
     * Rejects null so that null keeps meaning unset; clearState is the only way back to that.
     */
    private void setState(State value) {
        if (value == null) {
            throw new NullPointerException();
        }
        state_ = value;

    }

    /**
     * The builder is built at the moment of the call, so later changes to that builder do not
     * reach this message.
     */
    private void setState(State.Builder builderForValue) {
        state_ = builderForValue.build();

    }

    /**
     * When a non-default State is already present, fields set in value are laid over a copy of it
     * and the rest are kept; when state_ is absent or is the default instance, value simply
     * replaces it. buildPartial skips initialization checks.
     */
    private void mergeState(State value) {
        if (state_ != null &&
                state_ != State.getDefaultInstance()) {
            state_ =
                    State.newBuilder(state_).mergeFrom(value).buildPartial();
        } else {
            state_ = value;
        }

    }

    private void clearState() {
        state_ = null;

    }

    public static final int DEVICE_FIELD_NUMBER = 2;
    /**
     * Stored as a signed long but written as an unsigned 64-bit varint; zero means unset and is
     * never written.
     */
    private long device_;

    @Override
    public long getDevice() {
        return device_;
    }

    private void setDevice(long value) {

        device_ = value;

    }

    private void clearDevice() {

        device_ = 0L;

    }

    public static final int EXTENSION1_FIELD_NUMBER = 3;
    private String extension1_;

    @Override
    public String getExtension1() {
        return extension1_;
    }

    @Override
    public ByteString getExtension1Bytes() {
        // Encodes to UTF-8 anew on every call; nothing is cached.
        return ByteString.copyFromUtf8(extension1_);
    }

    private void setExtension1(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        extension1_ = value;

    }

    private void clearExtension1() {

        // Resets to the default instance's value, which the constructor sets to "".
        extension1_ = getDefaultInstance().getExtension1();

    }

    private void setExtension1Bytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws before the assignment if the bytes are not valid UTF-8, so invalid bytes never
        // reach the field.
        checkByteStringIsUtf8(value);

        extension1_ = value.toStringUtf8();

    }

    public static final int EXTENSION2_FIELD_NUMBER = 4;
    private String extension2_;

    @Override
    public String getExtension2() {
        return extension2_;
    }

    @Override
    public ByteString getExtension2Bytes() {
        return ByteString.copyFromUtf8(extension2_);
    }

    private void setExtension2(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        extension2_ = value;

    }

    private void clearExtension2() {

        extension2_ = getDefaultInstance().getExtension2();

    }

    private void setExtension2Bytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        extension2_ = value.toStringUtf8();

    }

    /**
     * Fields are written in ascending field-number order, and a field at its default (null state,
     * 0 device, empty string) is skipped, so an all-default message writes zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (state_ != null) {
            output.writeMessage(1, getState());
        }
        if (device_ != 0L) {
            // For device 300 this writes the tag byte 0x10 and then the varint 0xAC 0x02, three
            // bytes in all; a negative long such as -1 takes the full ten-byte varint plus the
            // tag.
            output.writeUInt64(2, device_);
        }
        if (!extension1_.isEmpty()) {
            output.writeString(3, getExtension1());
        }
        if (!extension2_.isEmpty()) {
            output.writeString(4, getExtension2());
        }
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed; caching
        // holds because a built message's fields stop changing, since the builder copies before
        // any write.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // The skip rules here must match writeTo exactly, or the reported size would disagree with
        // the bytes actually written; a change to one needs the same change in the other.
        size = 0;
        if (state_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getState());
        }
        if (device_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(2, device_);
        }
        if (!extension1_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getExtension1());
        }
        if (!extension2_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getExtension2());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom variant passes DEFAULT_INSTANCE as the prototype to the inherited static
     * helpers, which reach the MERGE_FROM_STREAM case below.
     */
    public static UIDRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UIDRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UIDRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UIDRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UIDRsp parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UIDRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static UIDRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UIDRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UIDRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UIDRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the shared default; copyOnWrite in the builder keeps that default from being
        // changed.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UIDRsp prototype) {
        // Copies the prototype's non-default fields into a fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A blank instance that the library fills while parsing or merging.
                return new UIDRsp();
            }
            case IS_INITIALIZED: {
                // Returns a non-null value, which reports the message as initialized; no field
                // here is checked.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing, since the fields are a message reference, a long and
                // immutable Strings.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // For each field the visitor receives this value, the other's value and whether each
            // is set (non-null, non-zero, non-empty); when merging, set fields of other replace
            // ours, while state_ is merged message-wise.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UIDRsp other = (UIDRsp) arg1;
                state_ = visitor.visitMessage(state_, other.state_);
                device_ = visitor.visitLong(device_ != 0L, device_, other.device_ != 0L, other.device_);
                extension1_ = visitor.visitString(
                        !extension1_.isEmpty(), extension1_,
                        !other.extension1_.isEmpty(), other.extension1_);
                extension2_ = visitor.visitString(
                        !extension2_.isEmpty(), extension2_,
                        !other.extension2_.isEmpty(), other.extension2_);
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are the field number shifted left by three, ORed with the wire
                        // type: 10 is field 1 length-delimited, 16 is field 2 varint, 26 and 34
                        // are fields 3 and 4 length-delimited, and 0 marks the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                State.Builder subBuilder = null;
                                // When field 1 appears twice, the second occurrence is merged into
                                // the first instead of replacing it; the scalar and string fields
                                // simply keep the last value read.
                                if (state_ != null) {
                                    subBuilder = state_.toBuilder();
                                }
                                state_ = input.readMessage(State.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(state_);
                                    state_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 16: {
                                device_ = input.readUInt64();
                                break;
                            }
                            case 26: {
                                // Invalid UTF-8 throws InvalidProtocolBufferException, which is
                                // caught below.
                                String s = input.readStringRequireUtf8();

                                extension1_ = s;
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                extension2_ = s;
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so failures are wrapped
                        // unchecked with the partly filled instance attached to the cause.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Once the read loop ends, control falls through from MERGE_FROM_STREAM into this
            // case; the parsed values live in this instance rather than in the returned object.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile read avoids locking once PARSER exists, and the second check inside
                // the lock stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (UIDRsp.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                // Any other kind of method is refused.
                throw new UnsupportedOperationException();
        }
    }

    public static UIDRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UIDRsp> PARSER;

    public static Parser<UIDRsp> parser() {
        // Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so the lazily
        // created PARSER is shared.
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final UIDRsp DEFAULT_INSTANCE;

    static {
        // The default instance is frozen once here; builders, parsers and the clear methods all
        // read from it.
        DEFAULT_INSTANCE = new UIDRsp();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Holds a working copy in instance; every mutator first calls copyOnWrite, so an instance
     * already built or the shared default is never altered, then forwards to the private setter
     * and returns this for chaining. Getters read instance without copying.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UIDRsp, Builder> implements
            UIDRspOrBuilder {
        private Builder() {
            // Begins by pointing at DEFAULT_INSTANCE; the first mutation replaces it with a
            // private copy.
            super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasState() {
            return instance.hasState();
        }

        @Override
        public State getState() {
            return instance.getState();
        }

        /**
         * A null value throws NullPointerException, after copyOnWrite has already run.
         */
        public Builder setState(State value) {
            copyOnWrite();
            instance.setState(value);
            return this;
        }

        public Builder setState(
                State.Builder builderForValue) {
            copyOnWrite();
            instance.setState(builderForValue);
            return this;
        }

        public Builder mergeState(State value) {
            copyOnWrite();
            instance.mergeState(value);
            return this;
        }

        public Builder clearState() {
            copyOnWrite();
            instance.clearState();
            return this;
        }

        @Override
        public long getDevice() {
            return instance.getDevice();
        }

        public Builder setDevice(long value) {
            copyOnWrite();
            instance.setDevice(value);
            return this;
        }

        public Builder clearDevice() {
            copyOnWrite();
            instance.clearDevice();
            return this;
        }

        @Override
        public String getExtension1() {
            return instance.getExtension1();
        }

        @Override
        public ByteString
        getExtension1Bytes() {
            return instance.getExtension1Bytes();
        }

        public Builder setExtension1(
                String value) {
            copyOnWrite();
            instance.setExtension1(value);
            return this;
        }

        public Builder clearExtension1() {
            copyOnWrite();
            instance.clearExtension1();
            return this;
        }

        /**
         * Validates UTF-8 before storing; on invalid bytes it throws and the copy taken by
         * copyOnWrite keeps its old value.
         */
        public Builder setExtension1Bytes(
                ByteString value) {
            copyOnWrite();
            instance.setExtension1Bytes(value);
            return this;
        }

        @Override
        public String getExtension2() {
            return instance.getExtension2();
        }

        @Override
        public ByteString
        getExtension2Bytes() {
            return instance.getExtension2Bytes();
        }

        public Builder setExtension2(
                String value) {
            copyOnWrite();
            instance.setExtension2(value);
            return this;
        }

        public Builder clearExtension2() {
            copyOnWrite();
            instance.clearExtension2();
            return this;
        }

        /**
         * Same UTF-8 check and copy behaviour as setExtension1Bytes, applied to field 4.
         */
        public Builder setExtension2Bytes(
                ByteString value) {
            copyOnWrite();
            instance.setExtension2Bytes(value);
            return this;
        }
    }

}
