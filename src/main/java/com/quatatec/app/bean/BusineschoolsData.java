/*
 * Models a nested payload: code and msg at the top, then data, whose single xueyuan_data node
 * groups a news category, a chuangye category, banner, nav and category lists, and a
 * recommended-article block. Every class is a bare field holder. Callers reach articles by walking
 * data, then xueyuan_data, then one of the category nodes and its list. Almost every value,
 * including ids, counts and order keys, is a String.
 */
package com.quatatec.app.bean;

import java.util.List;

public class BusineschoolsData {
    public int code;
    public String msg;
    public DataBean data;
    /**
     * Its only field is xueyuan_data, so a null data or xueyuan_data makes any deeper access throw
     * NullPointerException.
     */
    public static class DataBean {
        public XueyuanDataBean xueyuan_data;
        public static class XueyuanDataBean {
            public NewsBean news;
            public ChuangyeBean chuangye;
            public List<BannerListBean> bannerList;
            public List<NavListBean> navList;
            public List<CatListBean> catList;
            public RecommArticleBean recommArticle;
            /**
             * Category node whose articles sit in newsList; unlike ChuangyeBean and CatListBean,
             * it types img as String.
             */
            public static class NewsBean {
                public String cat_id;
                public String cat_level;
                public String parent_id;
                public String cat_name;
                public String content;
                public String img;
                /**
                 * Order key held as text: compared as strings, "10" sorts before "9", so parse it
                 * to a number before sorting.
                 */
                public String sort;
                public String is_show;
                public String create_time;
                public String read_level;
                public String read_val;
                public String read_condition_desc;
                public List<NewsListBean> newsList;
                /**
                 * Same fields as the other article classes in this file, but a separate type, so
                 * code written for one does not accept another.
                 */
                public static class NewsListBean {
                    public String article_id;
                    public String one_cat_id;
                    public String two_cat_id;
                    public String three_cat_id;
                    public String title;
                    public String sort;
                    public String img;
                    public String content;
                    /**
                     * Counters such as click_num and share_num are strings; add to them only after
                     * parsing.
                     */
                    public String click_num;
                    public String share_num;
                    public String pubtime;
                    public String is_recomm;
                    public String recomm_top;
                    public String recomm_sort;
                    public String is_show;
                    public String is_top;
                    /**
                     * description and author are Object, so their runtime type depends on how the
                     * instance was filled and must be checked before a cast.
                     */
                    public Object description;
                    public String media_url;
                    public Object author;
                    public String article_type;
                    public String is_jiesuo;
                    public String read_condition_desc;
                }
            }
            /**
             * Same category fields as NewsBean, but img is Object and the article list is named
             * chuangyeArticleList.
             */
            public static class ChuangyeBean {
                public String cat_id;
                public String cat_level;
                public String parent_id;
                public String cat_name;
                public String content;
                public Object img;
                public String sort;
                public String is_show;
                public String create_time;
                public String read_level;
                public String read_val;
                public String read_condition_desc;
                public List<ChuangyeArticleListBean> chuangyeArticleList;
                /**
                 * Field-for-field twin of NewsListBean; a change to one article shape is not
                 * carried over to the others.
                 */
                public static class ChuangyeArticleListBean {
                    public String article_id;
                    public String one_cat_id;
                    public String two_cat_id;
                    public String three_cat_id;
                    public String title;
                    public String sort;
                    public String img;
                    public String content;
                    public String click_num;
                    public String share_num;
                    public String pubtime;
                    public String is_recomm;
                    public String recomm_top;
                    public String recomm_sort;
                    public String is_show;
                    public String is_top;
                    public Object description;
                    public String media_url;
                    public Object author;
                    public String article_type;
                    public String is_jiesuo;
                    public String read_condition_desc;
                }
            }
            /**
             * Carries only a name, content and list, without the id, level or visibility fields of
             * the other category nodes.
             */
            public static class RecommArticleBean {
                public String cat_name;
                public String content;
                public List<RecommArticleListBean> recommArticleList;
                /**
                 * A third copy of the article field set, reached through recommArticle and then
                 * recommArticleList.
                 */
                public static class RecommArticleListBean {
                    public String article_id;
                    public String one_cat_id;
                    public String two_cat_id;
                    public String three_cat_id;
                    public String title;
                    public String sort;
                    public String img;
                    public String content;
                    public String click_num;
                    public String share_num;
                    public String pubtime;
                    public String is_recomm;
                    public String recomm_top;
                    public String recomm_sort;
                    public String is_show;
                    public String is_top;
                    public Object description;
                    public String media_url;
                    public Object author;
                    public String article_type;
                    public String is_jiesuo;
                    public String read_condition_desc;
                }
            }
            /**
             * Banner entry; type and type_value are kept together as two plain strings with no
             * checks here.
             */
            public static class BannerListBean {
                public String id;
                public String img;
                public String title;
                public String type;
                public String type_value;
                public String media_url;
                public String pubtime;
                public String article_type;
            }
            /**
             * Slim navigation entry with only name, id and image; its cat_id is a String, unlike
             * the int cat_id in BangdanData.
             */
            public static class NavListBean {
                public String cat_name;
                public String cat_id;
                public String img;
            }
            /**
             * Each element of catList bundles its own category fields with articleList, so one
             * list holds both the categories and their articles.
             */
            public static class CatListBean {
                public String cat_id;
                public String cat_level;
                public String parent_id;
                public String cat_name;
                public String content;
                /**
                 * Object here, as in ChuangyeBean, while NewsBean uses String for the same key.
                 */
                public Object img;
                public String sort;
                public String is_show;
                public String create_time;
                public String read_level;
                public String read_val;
                public String read_condition_desc;
                public List<ArticleListBean> articleList;
                /**
                 * Fourth copy of the shared article field set, nested under each catList entry.
                 */
                public static class ArticleListBean {
                    public String article_id;
                    public String one_cat_id;
                    public String two_cat_id;
                    public String three_cat_id;
                    public String title;
                    public String sort;
                    public String img;
                    public String content;
                    public String click_num;
                    public String share_num;
                    public String pubtime;
                    public String is_recomm;
                    public String recomm_top;
                    public String recomm_sort;
                    public String is_show;
                    public String is_top;
                    public Object description;
                    public String media_url;
                    public Object author;
                    public String article_type;
                    public String is_jiesuo;
                    public String read_condition_desc;
                }
            }
        }
    }
}
