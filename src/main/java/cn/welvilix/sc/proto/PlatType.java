/*
 * Defines a protobuf lite enum of platform types with a single known value, E_P_Default (0). Its
 * lookup works like CodeType's: forNumber gives null for any other number, and UNRECOGNIZED
 * carries -1.
 */
package cn.welvilix.sc.proto;

/**
 * Protobuf enum {@code cn.welvilix.sc.proto.PlatType}
 */
public enum PlatType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>E_P_Default = 0;</code>
   */
  E_P_Default(0),
  UNRECOGNIZED(-1),
  ;

  public final int getNumber() {
    return value;
  }

  public static PlatType forNumber(int value) {
    switch (value) {
      case 0: return E_P_Default;
      // Numbers other than 0 give null, so callers must handle null or map it to UNRECOGNIZED
      // themselves.
      default: return null;
    }
  }

  private final int value;

  private PlatType(int value) {
    this.value = value;
  }
}
