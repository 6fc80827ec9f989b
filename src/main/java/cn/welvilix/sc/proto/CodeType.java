/*
 * Defines a protobuf lite enum of status codes used by State. forNumber knows only 0 (E_OK), and
 * UNRECOGNIZED (-1) stands in for numbers this enum does not define.
 */
package cn.welvilix.sc.proto;

/**
 * Protobuf enum {@code cn.welvilix.sc.proto.CodeType}
 */
public enum CodeType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>E_OK = 0;</code>
   */
  E_OK(0),
  UNRECOGNIZED(-1),
  ;

  public final int getNumber() {
    return value;
  }

  public static CodeType forNumber(int value) {
    switch (value) {
      case 0: return E_OK;
      // Unknown numbers give null here, not UNRECOGNIZED; State.getCode turns that null into
      // UNRECOGNIZED.
      default: return null;
    }
  }

  private final int value;

  private CodeType(int value) {
    this.value = value;
  }
}
