package net.gallanix.ogc.wps.v_1_0_0.model;

/**
 * The three kinds of WPS data: literal, complex and bounding box. Each kind calls the matching
 * method of a visitor, so callers handle all three without a switch.
 */
public enum DataTypeType {
  LITERAL {
    @Override
    public void accept(DataTypeTypeVisitor visitor) {
      visitor.visitLiteral();
    }
  },
  COMPLEX {
    @Override
    public void accept(DataTypeTypeVisitor visitor) {
      visitor.visitComplex();
    }
  },
  BBOX {
    @Override
    public void accept(DataTypeTypeVisitor visitor) {
      visitor.visitBBox();
    }
  };

  public abstract void accept(DataTypeTypeVisitor visitor);
}
