/*
 * Holds one request record of seven fields (a nested Comm message, a platform enum and five text
 * fields) and converts it to and from the protocol buffer wire format. Callers can only read an
 * instance, because the setters are private and are reached through Builder, which calls
 * copyOnWrite before each change so a message already built is not altered later. writeTo and
 * getSerializedSize both skip fields left at their defaults and must agree field for field, since
 * the size is cached. Parsing runs through dynamicMethod, whose MERGE_FROM_STREAM case fills a new
 * instance tag by tag, and the frozen DEFAULT_INSTANCE serves as the template for parsers and
 * builders.
 */
package cn.welvilix.sc.proto.report;

import cn.welvilix.sc.proto.Comm;
import cn.welvilix.sc.proto.PlatType;

import com.google.protobuf.CodedOutputStream;

public final class UIDReq extends
    com.google.protobuf.GeneratedMessageLite<
        UIDReq, UIDReq.Builder> implements
    UIDReqOrBuilder {
  /**
   * Every string field starts at "" instead of null, so writeTo, getSerializedSize and the VISIT
   * case can call isEmpty without a null check; comm_ stays null, which means the field is absent.
   */
  private UIDReq() {
    uuid_ = "";
    model_ = "";
    osVersion_ = "";
    ip_ = "";
    mac_ = "";
  }
  public static final int COMM_FIELD_NUMBER = 1;
  /**
   * Null means unset; hasComm reports this, and getComm substitutes the shared default so callers
   * never receive null.
   */
  private Comm comm_;
  public boolean hasComm() {
    return comm_ != null;
  }
  public Comm getComm() {
    return comm_ == null ? Comm.getDefaultInstance() : comm_;
  }
  /**
   * Rejecting null keeps a null comm_ reserved for clearComm, which is the way to mark the field
   * absent.
   */
  private void setComm(Comm value) {
    if (value == null) {
      throw new NullPointerException();
    }
    comm_ = value;

  }
  private void setComm(
      Comm.Builder builderForValue) {
    // Builds the builder's contents as they are at this call; later changes to that builder do not
    // reach this message.
    comm_= builderForValue.build();

  }
  /**
   * When a non-default Comm is already held, the fields set in value are layered over a copy of
   * it, and buildPartial skips required-field checks; otherwise value replaces it, so merging into
   * an unset field is the same as setting it.
   */
  private void mergeComm(Comm value) {
    if (comm_ != null &&
        comm_ != Comm.getDefaultInstance()) {
      comm_ =
        Comm.newBuilder(comm_).mergeFrom(value).buildPartial();
    } else {
      comm_ = value;
    }

  }
  private void clearComm() {  comm_ = null;

  }

  public static final int UUID_FIELD_NUMBER = 2;
  private String uuid_;
  public String getUuid() {
    return uuid_;
  }
  public com.google.protobuf.ByteString
      getUuidBytes() {
    // Encodes the string again on each call and returns a new UTF-8 ByteString rather than a
    // cached one.
    return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
  }
  private void setUuid(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    uuid_ = value;
  }
  private void clearUuid() {
    
    // The default instance's uuid is "", so clearing leaves the field empty and writeTo then omits
    // it.
    uuid_ = getDefaultInstance().getUuid();
  }
  private void setUuidBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Throws if value is not valid UTF-8, so the stored string always survives the UTF-8 encoding
  // that writeTo applies.
  checkByteStringIsUtf8(value);
    uuid_ = value.toStringUtf8();

  }

  public static final int PLAT_FIELD_NUMBER = 3;
  /**
   * Holds the raw wire number instead of a PlatType, so a number unknown to the enum survives
   * parsing and is written out again unchanged.
   */
  private int plat_;
  public int getPlatValue() {
    return plat_;
  }
  public PlatType getPlat() {
    // forNumber returns null for a number that has no constant; with plat_ at 99 and no constant
    // for 99, this returns UNRECOGNIZED while getPlatValue still returns 99.
    PlatType result = PlatType.forNumber(plat_);
    return result == null ? PlatType.UNRECOGNIZED : result;
  }
  /**
   * Accepts any int without checking, including numbers that have no PlatType constant.
   */
  private void setPlatValue(int value) {
      plat_ = value;
  }
  private void setPlat(PlatType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    plat_ = value.getNumber();
  }
  private void clearPlat() {
    
    // Zero is the value the VISIT case treats as unset.
    plat_ = 0;
  }

  public static final int MODEL_FIELD_NUMBER = 4;
  private String model_;
  public String getModel() {
    return model_;
  }
  public com.google.protobuf.ByteString
      getModelBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(model_);
  }
  private void setModel(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    model_ = value;
  }
  private void clearModel() {
    
    model_ = getDefaultInstance().getModel();
  }
  private void setModelBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    model_ = value.toStringUtf8();

  }

  public static final int OSVERSION_FIELD_NUMBER = 5;
  private String osVersion_;
  public String getOsVersion() {
    return osVersion_;
  }
  public com.google.protobuf.ByteString
      getOsVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(osVersion_);
  }
  private void setOsVersion(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    osVersion_ = value;
  }
  private void clearOsVersion() {
    
    osVersion_ = getDefaultInstance().getOsVersion();
  }
  private void setOsVersionBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    osVersion_ = value.toStringUtf8();

  }

  public static final int IP_FIELD_NUMBER = 6;
  private String ip_;
  public String getIp() {
    return ip_;
  }
  public com.google.protobuf.ByteString
      getIpBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(ip_);
  }
  private void setIp(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    ip_ = value;
  }
  private void clearIp() {
    
    ip_ = getDefaultInstance().getIp();
  }
  private void setIpBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    ip_ = value.toStringUtf8();

  }

  public static final int MAC_FIELD_NUMBER = 7;
  private String mac_;
  public String getMac() {
    return mac_;
  }
  public com.google.protobuf.ByteString
      getMacBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(mac_);
  }
  private void setMac(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    mac_ = value;
  }
  private void clearMac() {
    
    mac_ = getDefaultInstance().getMac();
  }
  private void setMacBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    mac_ = value.toStringUtf8();

  }

  /**
   * Writes fields in ascending field number and leaves out each one still at its default (null
   * comm_, empty string, plat equal to E_P_Default's number), so an all-default message writes no
   * bytes.
   */
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (comm_ != null) {
      // writeMessage puts the nested message's length before it, which is how a reader finds where
      // the Comm ends.
      output.writeMessage(1, getComm());
    }
    if (!uuid_.isEmpty()) {
      output.writeString(2, getUuid());
    }
    if (plat_ != PlatType.E_P_Default.getNumber()) {
      output.writeEnum(3, plat_);
    }
    if (!model_.isEmpty()) {
      output.writeString(4, getModel());
    }
    if (!osVersion_.isEmpty()) {
      output.writeString(5, getOsVersion());
    }
    if (!ip_.isEmpty()) {
      output.writeString(6, getIp());
    }
    if (!mac_.isEmpty()) {
      output.writeString(7, getMac());
    }
  }

  /**
   * Returns the cached byte count once it has been computed, with -1 meaning not yet computed.
   * Each condition below mirrors one in writeTo; a field added to one method but not the other
   * would give length-prefixed writes a wrong length.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (comm_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getComm());
    }
    if (!uuid_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getUuid());
    }
    if (plat_ != PlatType.E_P_Default.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(3, plat_);
    }
    if (!model_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, getModel());
    }
    if (!osVersion_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(5, getOsVersion());
    }
    if (!ip_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(6, getIp());
    }
    if (!mac_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(7, getMac());
    }
    // Caching holds because callers cannot change the fields once the Builder has handed the
    // message out.
    memoizedSerializedSize = size;
    return size;
  }

  public static UIDReq parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // The parseFrom overloads pass the input to the library with DEFAULT_INSTANCE as the template;
    // the library creates a new instance and fills it through dynamicMethod, throwing
    // InvalidProtocolBufferException on malformed input.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UIDReq parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UIDReq parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static UIDReq parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UIDReq parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UIDReq parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UIDReq parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length first and then exactly that many bytes, so several messages can follow
    // one another on one stream; returns null when the stream is already at its end.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UIDReq parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UIDReq parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static UIDReq parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // toBuilder on the default instance gives a Builder whose copyOnWrite clones before the first
    // change, so the shared default is never altered.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(UIDReq prototype) {
    // Applies prototype with the same merge rules as VISIT: its non-empty strings and non-zero
    // plat overwrite, and its comm is merged in.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each mutator calls copyOnWrite before touching instance and then forwards to the private
   * setter of the same name; getters read instance directly.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        UIDReq, Builder> implements
      UIDReqOrBuilder {
    private Builder() {
      // Starting from the default instance means a new Builder begins with every field unset.
      super(DEFAULT_INSTANCE);
    }


    public boolean hasComm() {
      return instance.hasComm();
    }
    public Comm getComm() {
      return instance.getComm();
    }
    public Builder setComm(Comm value) {
      copyOnWrite();
      instance.setComm(value);
      return this;
    }
    public Builder setComm(
        Comm.Builder builderForValue) {
      copyOnWrite();
      instance.setComm(builderForValue);
      return this;
    }
    public Builder mergeComm(Comm value) {
      copyOnWrite();
      instance.mergeComm(value);
      return this;
    }
    public Builder clearComm() {  copyOnWrite();
      instance.clearComm();
      return this;
    }

    public String getUuid() {
      return instance.getUuid();
    }
    public com.google.protobuf.ByteString
        getUuidBytes() {
      return instance.getUuidBytes();
    }
    public Builder setUuid(
        String value) {
      copyOnWrite();
      instance.setUuid(value);
      return this;
    }
    public Builder clearUuid() {
      copyOnWrite();
      instance.clearUuid();
      return this;
    }
    public Builder setUuidBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUuidBytes(value);
      return this;
    }

    public int getPlatValue() {
      return instance.getPlatValue();
    }
    public Builder setPlatValue(int value) {
      copyOnWrite();
      instance.setPlatValue(value);
      return this;
    }
    public PlatType getPlat() {
      return instance.getPlat();
    }
    public Builder setPlat(PlatType value) {
      copyOnWrite();
      instance.setPlat(value);
      return this;
    }
    public Builder clearPlat() {
      copyOnWrite();
      instance.clearPlat();
      return this;
    }

    public String getModel() {
      return instance.getModel();
    }
    public com.google.protobuf.ByteString
        getModelBytes() {
      return instance.getModelBytes();
    }
    public Builder setModel(
        String value) {
      copyOnWrite();
      instance.setModel(value);
      return this;
    }
    public Builder clearModel() {
      copyOnWrite();
      instance.clearModel();
      return this;
    }
    public Builder setModelBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setModelBytes(value);
      return this;
    }

    public String getOsVersion() {
      return instance.getOsVersion();
    }
    public com.google.protobuf.ByteString
        getOsVersionBytes() {
      return instance.getOsVersionBytes();
    }
    public Builder setOsVersion(
        String value) {
      copyOnWrite();
      instance.setOsVersion(value);
      return this;
    }
    public Builder clearOsVersion() {
      copyOnWrite();
      instance.clearOsVersion();
      return this;
    }
    public Builder setOsVersionBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setOsVersionBytes(value);
      return this;
    }

    public String getIp() {
      return instance.getIp();
    }
    public com.google.protobuf.ByteString
        getIpBytes() {
      return instance.getIpBytes();
    }
    public Builder setIp(
        String value) {
      copyOnWrite();
      instance.setIp(value);
      return this;
    }
    public Builder clearIp() {
      copyOnWrite();
      instance.clearIp();
      return this;
    }
    public Builder setIpBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setIpBytes(value);
      return this;
    }

    public String getMac() {
      return instance.getMac();
    }
    public com.google.protobuf.ByteString
        getMacBytes() {
      return instance.getMacBytes();
    }
    public Builder setMac(
        String value) {
      copyOnWrite();
      instance.setMac(value);
      return this;
    }
    public Builder clearMac() {
      copyOnWrite();
      instance.clearMac();
      return this;
    }
    public Builder setMacBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMacBytes(value);
      return this;
    }

  }
  /**
   * Single entry point the library uses to request new instances, builders, merges, stream
   * parsing, the default instance and the parser, selected by method; arg0 and arg1 hold the
   * inputs for the VISIT and MERGE_FROM_STREAM cases. Any other key reaches the
   * UnsupportedOperationException at the end.
   */
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UIDReq();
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
        // Each visit call is told whether each side holds a non-default value; with the merge
        // visitor a set field of other overwrites this one and an unset field of other leaves this
        // one as it is.
        Visitor visitor = (Visitor) arg0;
        UIDReq other = (UIDReq) arg1;
        // For the nested message the visitor combines both sides instead of simply choosing one.
        comm_= visitor.visitMessage(comm_, other.comm_);
        uuid_ = visitor.visitString(
            !uuid_.isEmpty(), uuid_,
            !other.uuid_.isEmpty(), other.uuid_);
        // Zero is the test for an unset plat here.
        plat_ = visitor.visitInt(plat_ != 0, plat_,
            other.plat_ != 0, other.plat_);
        model_ = visitor.visitString(
            !model_.isEmpty(), model_,
            !other.model_.isEmpty(), other.model_);
        osVersion_ = visitor.visitString(
            !osVersion_.isEmpty(), osVersion_,
            !other.osVersion_.isEmpty(), other.osVersion_);
        ip_ = visitor.visitString(
            !ip_.isEmpty(), ip_,
            !other.ip_.isEmpty(), other.ip_);
        mac_ = visitor.visitString(
            !mac_.isEmpty(), mac_,
            !other.mac_.isEmpty(), other.mac_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // Fields are taken in whatever order they arrive; when a string or enum field appears
          // more than once, the last value read is kept.
          while (!done) {
            // A tag packs field number and wire type as number*8+type, so 10 is field 1
            // length-delimited (1*8+2), 24 is field 3 as a varint (3*8+0), and 58 is field 7
            // (7*8+2).
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of input, which ends the loop.
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped, not kept; skipField returns false on an end-group
                // tag, which also ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // If a Comm was read earlier, the new one is merged into it, so occurrences of
                // field 1 split across the input combine instead of the last one winning.
                Comm.Builder subBuilder = null;
                if (comm_ != null) {
                  subBuilder = comm_.toBuilder();
                }
                comm_ = input.readMessage(Comm.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(comm_);
                  comm_ = subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                // Fails with InvalidProtocolBufferException on bytes that are not valid UTF-8.
                String s = input.readStringRequireUtf8();

                uuid_ = s;
                break;
              }
              case 24: {
                // The number is stored even when PlatType has no constant for it; getPlat then
                // reports UNRECOGNIZED.
                int rawValue = input.readEnum();

                plat_ = rawValue;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                model_ = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                osVersion_ = s;
                break;
              }
              case 50: {
                String s = input.readStringRequireUtf8();

                ip_ = s;
                break;
              }
              case 58: {
                String s = input.readStringRequireUtf8();

                mac_ = s;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partly filled instance travels with the exception, and the RuntimeException
          // wrapper carries it out of dynamicMethod, which declares no checked exceptions.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Plain I/O errors become InvalidProtocolBufferException with the same message, so
          // callers find one exception type inside the wrapper.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // after parsing, falls through to return the default instance
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile PARSER lets later calls skip the lock, and the
        // second null check under the lock stops two threads from each creating a parser.
        if (PARSER == null) {    synchronized (UIDReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final UIDReq DEFAULT_INSTANCE;
  static {
    // Created once at class load with every field at its default and then frozen;
    // getDefaultInstance, the clear methods, builders and parsers all rely on this one shared
    // empty instance.
    DEFAULT_INSTANCE = new UIDReq();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static UIDReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<UIDReq> PARSER;

  public static com.google.protobuf.Parser<UIDReq> parser() {
    // getParserForType reaches the GET_PARSER case, so the parser is created lazily on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
